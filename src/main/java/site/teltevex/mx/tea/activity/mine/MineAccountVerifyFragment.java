/*
 * Final step of changing the account phone number. The number arrives through arguments set by
 * setArg_phoneNum, and the user types a 4-digit code into four single-character fields whose
 * watchers move focus forward and submit once the fourth is filled. A countdown run by
 * VerifyMsgManager updates a label every tick and reveals a resend link at zero. Resending repeats
 * the SMS request and restarts the countdown. Submitting posts the new number and the code to
 * user_changePhone, with isQuerying blocking overlapping requests. Success starts MainActivity
 * with its re-login value.
 */
package site.teltevex.mx.tea.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.manager.VerifyMsgManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * 设置 账户 验证手机号 fragment
 */
public class MineAccountVerifyFragment extends BaseFragment {
    private static final String TAG = "MineAccountVerifyFragme";
    @BindView(R.id.et_num_1)
    EditText etNum1;
    @BindView(R.id.et_num_2)
    EditText etNum2;
    @BindView(R.id.et_num_3)
    EditText etNum3;
    @BindView(R.id.et_num_4)
    EditText etNum4;

    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_resend_msg)
    TextView tv_resend_msg;

    //由前一个 fragment 传递过来的值
    private String phoneNum;


    @Override
    public int getLayoutId() {
        return R.layout.mine_account_verify;
    }


    /**
     * The number is put in the arguments Bundle, not in a field, so call this before the fragment
     * is added, as the edit screen does.
     */
    public void setArg_phoneNum(String phoneNum){
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", phoneNum);
        setArguments(bundle);
    }

    private void loadArg_phoneNum(){
        // With no arguments, phoneNum stays null.
        Bundle bundle = getArguments();
        if(bundle != null){
            phoneNum = bundle.getString("phone_num");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument is loaded before init, so phoneNum is set before any request can use it.
        loadArg_phoneNum();
        init();
    }

    private void init(){
        initVerifyNum();
        // The countdown starts immediately because the previous screen has just sent a code. The
        // resend link stays hidden until the countdown reaches zero.
        startCountDown();
        tv_resend_msg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped when the fragment is destroyed. Ticks arriving while the views
        // are cleared are absorbed by the null check in startCountDown.
        stopCountDown();
        super.onDestroy();
    }

    /**
     * Set to true when a change request is sent and reset in both Retrofit callbacks. It gates
     * only queryChangeAccount, not the SMS resend.
     */
    private boolean isQuerying;//是否正在查询

    private void initVerifyNum(){
        etNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Focus moves forward only when a field holds exactly one character. Deleting back
                // to empty leaves focus where it is.
                if(editable.length() == 1){
                    etNum2.requestFocus();
                }
            }
        });
        etNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length() == 1){
                    etNum3.requestFocus();
                }
            }
        });
        etNum3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length() == 1){
                    etNum4.requestFocus();
                }
            }
        });
        etNum4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int after, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filling the last field submits at once. The commit button becomes enabled here
                // and lets the user retry with the same code. For example, typing 1, 2, 3 and then
                // 4 sends "1234".
                if(editable.length() == 1){
                    tv_commit.setEnabled(true);

                    queryChangeAccount_control();
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    void onClick_back(){
        Log.i(TAG, "onClick_back: ");
        getFragmentManager().popBackStack();
    }



    @OnClick(R.id.tv_resend_msg)
    void onClick_resendMsg(){
        Log.i(TAG, "onClick_resendMsg: ");
        queryVerifyMsg();
    }


    /**
     * 查询 发送验证码
     */
    private void queryVerifyMsg(){
        Log.i(TAG, "queryVerifyMsg: ");
        // The resend uses the stored number, and this repeats the same 11-character check as the
        // edit screen.
        if(phoneNum.length() != 11){
            showToast("请输入11位的手机号");
            return;
        }

        showLoadingDialog();
        VerifyMsgManager.getInstance().queryVerifyMsg(phoneNum, VerifyMsgManager.TYPE_CHANGE_PHONE_NUM, (success, message, data)->{
            hideLoadingDialog();
            if(success){
                queryVerifyMsg_success();
            }else{
                showToast(message);
            }
        });
    }

    private void queryVerifyMsg_success(){
        // The labels are swapped back before the countdown restarts, so the resend link cannot be
        // tapped again while the new timer runs.
        tv_resend_msg.setVisibility(View.INVISIBLE);
        tv_count_down.setVisibility(View.VISIBLE);
        showToast("验证码已发送");

        //重新开始任务
        stopCountDown();
        startCountDown();
    }

    /**
     * 开始 短信验证码 倒计时
     */
    private void startCountDown(){
        VerifyMsgManager.getInstance().startCountDown((second)->{
            // Ticks may arrive after the bound views have been cleared, and such ticks are
            // ignored.
            if(tv_count_down == null || tv_resend_msg == null){
                return;
            }

            // Zero ends the wait by swapping the countdown label for the resend link. Any other
            // value is rendered as seconds remaining, for example 42 becomes "42s后可再次发送".
            if(second == 0){
                //时间结束
                tv_count_down.setVisibility(View.INVISIBLE);
                tv_resend_msg.setVisibility(View.VISIBLE);

            }else{
                String numText = second + "s后可再次发送";
                tv_count_down.setText(numText);
            }
        });
    }

    /**
     * 终止 短信验证码 倒计时
     */
    private void stopCountDown(){
        VerifyMsgManager.getInstance().stopCountDown();
    }


    @OnClick(R.id.tv_commit)
    void onClick_commit(){
        Log.i(TAG, "onClick_commit: ");

        queryChangeAccount_control();
    }


    /**
     * 验证码输入完成, 开始修改账号
     */
    private void queryChangeAccount_control(){
        // An empty field shortens the result. For example, "1", "", "3", "4" gives "134", whose
        // length of 3 triggers the toast instead of a request.
        String verifyNum = etNum1.getText().toString() + etNum2.getText().toString()
                + etNum3.getText().toString() + etNum4.getText().toString();
        if(verifyNum.length() != 4){
            showToast("请输入4位数的验证码");
            return;
        }

        queryChangeAccount(verifyNum);
    }



    /**
     * 修改 账号；
     */
    private void queryChangeAccount(String verifyNum){
        Log.i(TAG, "queryChangeAccount: ");
        // A request already in flight makes further calls return silently. This covers, for
        // example, an automatic submit from the fourth field followed by a tap on commit.
        if(isQuerying){
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        //设置请求体
        JSONObject requestBody = new JSONObject();
        // The body is JSON with the new number under "newPhone" and the 4-digit code under
        // "password".
        requestBody.put("newPhone", phoneNum);
        requestBody.put("password", verifyNum);
        String json = requestBody.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // enqueue runs the call asynchronously, and the result arrives in one of the two callbacks
        // below.
        Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit().user_changePhone(body);
        call.enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                // The flag is cleared first in both callbacks, so a later attempt is possible
                // whatever the outcome.
                isQuerying = false;
                hideLoadingDialog();

                BaseResp<Object> resp = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, and that case gets
                // the same generic network message as onFailure.
                if(resp == null){
                    showToast("网络不稳定, 请重试");
                    return;
                }

                // The server answered but rejected the change, so its own message is shown.
                if(!resp.success){
                    showToast(resp.message);
                    return;
                }

                queryChangeAccount_success();
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void queryChangeAccount_success(){
        showToast("修改成功, 请重新登陆");

        //重新登陆
        Intent intent = new Intent(mContext, MainActivity.class);
        // What happens next is decided by MainActivity, which reads VALUE_RE_LOGIN under
        // PARAM_OPERATE.
        intent.putExtra(MainActivity.PARAM_OPERATE, MainActivity.VALUE_RE_LOGIN);
        startActivity(intent);
    }

}
