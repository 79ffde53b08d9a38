/*
 * Shows the phone number of the current user, as held by AccountManager, and offers a button that
 * opens MineAccountEditFragment to change it. The text is filled in each time the view is created.
 * The change button replaces this screen in the content container and adds the swap to the back
 * stack. The back button pops the back stack.
 */
package site.teltevex.mx.tea.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.UserInfo;

/**
 * 设置 账户 详细信息 fragment
 */
public class MineAccountInfoFragment extends BaseFragment {
    private static final String TAG = "MineAccountInfoFragment";
    @BindView(R.id.tv_account)
    TextView tv_account;

    @Override
    public int getLayoutId() {
        return R.layout.mine_account_info;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after super.onViewCreated, so tv_account is used only once the view hierarchy
        // exists.
        init();
    }

    private void init(){
        // Because a replace with back stack recreates this view when the user returns, the number
        // is read again from AccountManager each time.
        UserInfo userInfo =  AccountManager.getInstance().getUserInfo();
        tv_account.setText(userInfo.getPhone());
    }

    @OnClick(R.id.iv_back)
    void onClick_back(){
        Log.i(TAG, "onClick_back: ");
        getFragmentManager().popBackStack();
    }


    @OnClick(R.id.tv_change)
    void onClick_changeAccount(){
        Log.i(TAG, "onClick_changeAccount: ");
        MineAccountEditFragment mineAccountEditFragment = new MineAccountEditFragment();
        //替换为 填写新账户 fragment
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_content, mineAccountEditFragment)
                .addToBackStack(null)
                .commit();
    }

}
