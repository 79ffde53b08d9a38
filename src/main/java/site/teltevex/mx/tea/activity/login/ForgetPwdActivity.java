/*
 * Password reset screen. Butter Knife binds the views and click handlers, and the account field is
 * filled from the intent. The user first requests an SMS code, then submits phone, code and new
 * password. The code request goes through the VerifyMsgManager singleton, whose countdown drives
 * the resend button and is stopped in onDestroy. Submitting posts a JSON RegisterReqModel to the
 * reset endpoint, and isQuerying blocks a second submit until a callback clears it. Success
 * finishes with RESULT_OK; a null body, a server failure or a network error leaves the user on the
 * page with a toast.
 */
package site.teltevex.mx.tea.activity.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.VerifyMsgManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.RegisterReqModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * 忘记密码: resets the password with an SMS code and returns RESULT_OK on success.
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_verify_num)
    EditText et_verify_num;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_toggle_pwd)
    ImageView iv_toggle_pwd;
    @BindView(R.id.tv_verify_num)
    TextView tv_verify_num;

    /**
     * True from the moment a reset request is sent until either callback runs; a commit tap in
     * between sends nothing.
     */
    private boolean isQuerying;

    @Override
    public int getLayoutId() {
        return R.layout.login_forget_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled from the page that opened this one; MineEditPwdFragment passes none.
        et_account.setText(getIntent().getStringExtra("account"));
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so the singleton stops calling back into this activity's
        // views.
        VerifyMsgManager.getInstance().stopCountDown();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @OnClick(R.id.iv_toggle_pwd)
    void onClick_togglePwd() {
        // Same toggle as the password login page: a null tag means masked.
        if (iv_toggle_pwd.getTag() == null) {
            // Shows the password as plain text; the tag "clear" marks the unmasked state for the
            // next tap, which restores masking and clears the tag.
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_toggle_pwd.setTag("clear");
            iv_toggle_pwd.setImageResource(R.mipmap.ic_pwd_clear);
        } else {
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_toggle_pwd.setTag(null);
            iv_toggle_pwd.setImageResource(R.mipmap.ic_pwd_secret);
        }
    }

    @OnClick(R.id.tv_verify_num)
    void onClick_getVerifyNum() {
        String account = et_account.getText().toString();
        // Only the length is checked. "12345678901" proceeds, while a 10-character entry gets the
        // toast and sends nothing.
        if (account.length() != 11) {
            showToast("请输入11位的手机号");
            return;
        }

        showLoadingDialog();
        // The callback's data argument is unused. On success, focus moves to the code field and
        // the resend countdown starts.
        VerifyMsgManager.getInstance().queryVerifyMsg(account, VerifyMsgManager.TYPE_FORGET_PWD,
                (success, message, data) -> {
                    hideLoadingDialog();
                    if (success) {
                        showToast("验证码已发送");
                        et_verify_num.requestFocus();
                        startCountDown();
                    } else {
                        showToast(message);
                    }
                });
    }

    private void startCountDown() {
        // Each tick with second > 0 disables the button and shows the time left, e.g. second = 42
        // gives "重新发送 42". At 0 the button is enabled again with its first label.
        VerifyMsgManager.getInstance().startCountDown(second -> {
            if (second > 0) {
                tv_verify_num.setEnabled(false);
                tv_verify_num.setText("重新发送 " + second);
            } else {
                tv_verify_num.setEnabled(true);
                tv_verify_num.setText("获取短信验证码");
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void onClick_commit() {
        Log.i(TAG, "onClick_commit: ");
        // The same 11-character rule as the code request. The three checks run in order, and the
        // first that fails stops with its own toast.
        if (et_account.getText().length() != 11) {
            showToast("请输入11位的手机号");
            return;
        }
        if (et_verify_num.getText().length() == 0) {
            showToast("请输入验证码");
            return;
        }
        if (et_pwd.getText().length() == 0) {
            showToast("请输入新密码");
            return;
        }
        // Validation runs before this guard, so a repeat tap during a request can still show
        // validation toasts but never sends a second request.
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        RegisterReqModel model = new RegisterReqModel();
        model.setPhone(et_account.getText().toString());
        model.setSmscode(et_verify_num.getText().toString());
        model.setPassword(et_pwd.getText().toString());

        // fastjson serializes the model, which is sent as an application/json body; only phone,
        // smscode and password are set on it.
        String content = JSON.toJSONString(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitQuery.getIRetrofit().user_forgetPwd(body).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                // Cleared first in both callbacks so the next commit can be sent whatever the
                // outcome.
                isQuerying = false;
                hideLoadingDialog();
                BaseResp<Object> resp = response.body();
                // Retrofit gives a null body for a non-2xx status, so an HTTP error gets the same
                // toast as a network failure.
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (!resp.success) {
                    showToast(resp.message);
                } else {
                    showToast("密码已重置");
                    // RESULT_OK tells the page that opened this one that the reset succeeded.
                    setResult(RESULT_OK);
                    finish();
                }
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
}
