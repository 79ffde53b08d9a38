/*
 * Collects a new phone number, checks that it is 11 characters long, and asks the user to confirm
 * in a dialog before requesting a verification SMS through VerifyMsgManager with the change-phone
 * type. When the request succeeds, it passes the number to MineAccountVerifyFragment through that
 * fragment's arguments and swaps it into the shared content container. The swap is added to the
 * back stack, so pressing back on the verify screen returns here. The back button pops the back
 * stack.
 */
package site.teltevex.mx.tea.activity.mine;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.dialog.ConfirmDialog;
import site.teltevex.mx.tea.manager.VerifyMsgManager;

/**
 * 设置 账户 填写新的账户 fragment
 */
public class MineAccountEditFragment extends BaseFragment {
    private static final String TAG = "MineAccountEditFragment";
    @BindView(R.id.et_account)
    TextView et_account;


    @Override
    public int getLayoutId() {
        return R.layout.mine_account_edit;
    }


    @OnClick(R.id.iv_back)
    void onClick_back(){
        Log.i(TAG, "onClick_back: ");
        getFragmentManager().popBackStack();
    }



    @OnClick(R.id.tv_next)
    void onClick_next(){
        Log.i(TAG, "onClick_next: ");
        String phoneNum = et_account.getText().toString();
        // Only the character count is checked, not whether the characters are digits. For example,
        // a 10-character entry shows the toast and nothing is sent.
        if(phoneNum.length() != 11){
            showToast("请输入11位的手机号");
            return;
        }

        //显示确认窗口
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setContent("我们将发送验证码短信到这个号码：" + phoneNum);
        confirmDialog.setLeftText("取消");
        confirmDialog.setRightText("发送");
        // Only the right-hand "send" button starts the SMS request. The dialog itself does nothing
        // beyond showing the number.
        confirmDialog.setRightClickListener((v)->{
            queryVerifyMsg();
        });
        confirmDialog.show(getFragmentManager(), "confirm");

    }

    /**
     * 查询 发送验证码
     */
    private void queryVerifyMsg(){
        Log.i(TAG, "queryVerifyMsg: ");
        // The number is read from the field again and re-checked here, because the lambda does not
        // capture the value that onClick_next validated.
        String phoneNum = et_account.getText().toString();
        if(phoneNum.length() != 11){
            showToast("请输入11位的手机号");
            return;
        }

        showLoadingDialog();
        // The loading dialog is hidden before branching, so it closes on both outcomes. On
        // failure, the manager's message is shown as is.
        VerifyMsgManager.getInstance().queryVerifyMsg(phoneNum, VerifyMsgManager.TYPE_CHANGE_PHONE_NUM, (success, message, data)->{
            hideLoadingDialog();
            if(success){
                queryVerifyMsg_success();
            }else{
                showToast(message);
            }
        });
    }



    /**
     * 查询 发送验证码 成功
     * 获得验证码
     */
    private void queryVerifyMsg_success(){
        showToast("验证码已发送");

        //进入另一个界面
        MineAccountVerifyFragment fragment = new MineAccountVerifyFragment();
        // The number travels through setArg_phoneNum, which stores it in the new fragment's
        // arguments Bundle instead of passing it to a constructor.
        String phoneNum = et_account.getText().toString();
        fragment.setArg_phoneNum(phoneNum);

        // Using replace with addToBackStack keeps this screen one back press away from the verify
        // screen.
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .addToBackStack(null)
                .commit();
    }

}
