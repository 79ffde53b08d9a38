/*
 * Shows one sent message, passed as a Parcelable MsgResp through the intent that start builds. Two
 * radio tabs swap a content fragment and a statistics fragment inside fl_content. init reads the
 * message and opens the detail tab, while a missing message ends the screen with an error toast.
 * Each fragment is built on first use and reused by later replace transactions.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.model.net.MsgResp;

public class MsgSendDetailActivity extends BaseActivity {

    private static final String PARAM_MSG = "msg";
    /**
     * The extra is read back with getParcelableExtra, so the message must travel as a Parcelable.
     */
    public static void start(Context context, MsgResp msg) {
        Intent intent = new Intent(context, MsgSendDetailActivity.class);
        intent.putExtra(PARAM_MSG, msg);
        context.startActivity(intent);
    }

    private MsgResp msgResp;

    @Override
    public int getLayoutId() {
        return R.layout.msg_send_detail;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        msgResp = getIntent().getParcelableExtra(PARAM_MSG);
        // Null when the activity is started without the extra. The return after finish keeps
        // showDetailPage from running a transaction with no message.
        if (msgResp == null) {
            showToast("参数错误");
            finish();
            return;
        }
        showDetailPage();

    }

    @OnCheckedChanged({R.id.rb_detail, R.id.rb_statistics})
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A tab change fires this for the button being unchecked and for the one being checked.
        // Acting only when isChecked is true switches pages once per change.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_detail:
                    showDetailPage();
                    break;
                case R.id.rb_statistics:
                    showStatisticsPage();
                    break;
            }
        }
    }

    private MsgSendDetailContentFragment contentFragment;
    private MsgSendDetailStatisticsFragment statisticsFragment;


    /**
     * replace removes whatever fragment fl_content holds. Reusing the cached instance avoids
     * building a new fragment and argument Bundle on every tab switch.
     */
    private void showDetailPage() {
        if (contentFragment == null) {
            contentFragment = MsgSendDetailContentFragment.getInstance(msgResp);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, contentFragment)
                .commit();
    }

    private void showStatisticsPage() {
        if (statisticsFragment == null) {
            statisticsFragment = MsgSendDetailStatisticsFragment.getInstance(msgResp);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, statisticsFragment)
                .commit();
    }
}
