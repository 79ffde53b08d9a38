/*
 * Home screen with five bottom tabs (home, study, work, chat, mine), each showing one fragment
 * inside fl_content. Checking a radio button goes through one shared listener to a show method.
 * That method creates its fragment on first use, hides all known fragments and shows the chosen
 * one, all in a single transaction. The five fragment fields are the shared state: they start null
 * and are filled either from restored fragments or lazily, and hideAllFragments skips the null
 * ones. The screen also needs a double back press to exit, finishes on a logout event, and opens
 * LoginActivity on a re-login intent.
 */
package site.teltevex.mx.tea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.chat.ChatListFragment;
import site.teltevex.mx.tea.activity.home.HomeMainFragment;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.mine.MineMainFragment;
import site.teltevex.mx.tea.activity.study.StudyMainFragment;
import site.teltevex.mx.tea.activity.work.WorkMainFragment;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.manager.ImChatManager;
import site.teltevex.mx.tea.model.EventBusModel;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Key and value of the intent extra that onNewIntent checks to send the user back to login.
     */
    public static final String PARAM_OPERATE = "operate";
    public static final String VALUE_RE_LOGIN = "re_login";

    private RadioButton rb_home;
    private RadioButton rb_study;
    private RadioButton rb_work;
    private RadioButton rb_chat;
    private RadioButton rb_mine;

    private HomeMainFragment homeFragment;
    private WorkMainFragment workFragment;
    private StudyMainFragment studyFragment;
    private ChatListFragment chatFragment;
    private MineMainFragment mineFragment;

    /**
     * Set by the first back press and cleared one second later; a second press while it is true
     * really leaves.
     */
    private boolean isReadyToExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImChatManager.getInstance().ensureConnectStatus();
        initView();
        initFragment();
    }

    private void initView() {
        rb_home = findViewById(R.id.rb_home);
        rb_study = findViewById(R.id.rb_study);
        rb_work = findViewById(R.id.rb_work);
        rb_chat = findViewById(R.id.rb_chat);
        rb_mine = findViewById(R.id.rb_mine);

        CompoundButton.OnCheckedChangeListener listener = (btn, checked) -> {
            // Unchecking a radio button also fires this listener; returning on false means only
            // the newly checked tab does any work.
            if(!checked){
                return;
            }
            switch (btn.getId()){
                case R.id.rb_home:
                    showMsgFragment();
                    break;
                case R.id.rb_study:
                    showStudyFragment();
                    break;
                case R.id.rb_work:
                    showWorkFragment();
                    break;
                case R.id.rb_chat:
                    showChatFragment();
                    break;
                case R.id.rb_mine:
                    showMineFragment();
                    break;
                default:
                    break;
            }

        };
        // Registration order does not matter; the button id alone picks the tab.
        rb_home.setOnCheckedChangeListener(listener);
        rb_work.setOnCheckedChangeListener(listener);
        rb_study.setOnCheckedChangeListener(listener);
        rb_chat.setOnCheckedChangeListener(listener);
        rb_mine.setOnCheckedChangeListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    private void initFragment() {
        // Tabs that the fragment manager restored after a recreation are taken back, so they are
        // shown and hidden again instead of being added a second time.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMainFragment) homeFragment = (HomeMainFragment) fragment;
            if (fragment instanceof WorkMainFragment) workFragment = (WorkMainFragment) fragment;
            if (fragment instanceof StudyMainFragment) studyFragment = (StudyMainFragment) fragment;
            if (fragment instanceof ChatListFragment) chatFragment = (ChatListFragment) fragment;
            if (fragment instanceof MineMainFragment) mineFragment = (MineMainFragment) fragment;
        }
        // Home is always the tab shown at start, also after a recreation.
        showMsgFragment();
    }

    private void showMsgFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The fragment is added only while the field is still null, so a tab restored by
        // initFragment or shown before is never added twice.
        if (null == homeFragment) {
            homeFragment = new HomeMainFragment();
            transaction.add(R.id.fl_content, homeFragment);
        }
        // Every tab is hidden, the chosen one included, and then the chosen one is shown in the
        // same transaction; the later show wins over the earlier hide on that fragment.
        hideAllFragments(transaction);
        transaction.show(homeFragment);
        transaction.commit();
    }

    private void showWorkFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (null == workFragment) {
            workFragment = new WorkMainFragment();
            transaction.add(R.id.fl_content, workFragment);
        }
        hideAllFragments(transaction);
        transaction.show(workFragment);
        transaction.commit();
    }

    private void showStudyFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (null == studyFragment) {
            studyFragment = new StudyMainFragment();
            transaction.add(R.id.fl_content, studyFragment);
        }
        hideAllFragments(transaction);
        transaction.show(studyFragment);
        transaction.commit();
    }

    private void showChatFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (null == chatFragment) {
            chatFragment = new ChatListFragment();
            transaction.add(R.id.fl_content, chatFragment);
        }
        hideAllFragments(transaction);
        transaction.show(chatFragment);
        transaction.commit();
    }

    private void showMineFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (null == mineFragment) {
            mineFragment = new MineMainFragment();
            transaction.add(R.id.fl_content, mineFragment);
        }
        hideAllFragments(transaction);
        transaction.show(mineFragment);
        transaction.commit();
    }

    /**
     * Null fields are fragments not created yet and are skipped, so the transaction only touches
     * tabs that exist.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (workFragment != null)
            transaction.hide(workFragment);
        if (studyFragment != null)
            transaction.hide(studyFragment);
        if (chatFragment != null)
            transaction.hide(chatFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
    }

    @Override
    public void onBackPressed() {
        if (isReadyToExit) {
            super.onBackPressed();
        } else {
            isReadyToExit = true;
            Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
            // Example: a press at t=0 sets the flag and shows the toast; a press at t=0.5 s exits,
            // while a press at t=1.2 s starts over.
            new Handler().postDelayed(() -> isReadyToExit = false, 1000);
        }
    }

    @Override
    public void dispatchEvent(EventBusModel eventBusModel) {
        // Only USER_LOGOUT is handled; other event types reaching this activity do nothing.
        if (eventBusModel.getEventType() == EventConst.USER_LOGOUT) {
            onEvent_userLogout();
        }
    }

    private void onEvent_userLogout() {
        Log.i(TAG, "onEvent_userLogout: ");
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String operate = intent.getStringExtra(PARAM_OPERATE);
        // Only the re_login value reacts; any other or missing value leaves the activity as it is,
        // since equals is called on the constant and copes with null.
        if (VALUE_RE_LOGIN.equals(operate)) {
            // LoginActivity is started before finishing, so the login screen replaces this one.
            Intent startIntent = new Intent(mContext, LoginActivity.class);
            startActivity(startIntent);
            finish();
        }
    }
}
