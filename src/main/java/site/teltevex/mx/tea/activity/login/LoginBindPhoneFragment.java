/*
 * Lets a user whose third-party login was not yet registered bind a phone number and register.
 * getInstance packs the login type and auth code into the arguments. init reads them back, mapping
 * the login type to a register type with getRegisterTypeByLoginType. The user asks for an SMS
 * code, which starts a countdown kept by VerifyMsgManager. Then doRegister posts phone, SMS code,
 * role and auth code, and on success hands the reply to the host LoginActivity's
 * handleLoginSuccess.
 */
package site.teltevex.mx.tea.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.constant.Constant;
import site.teltevex.mx.tea.manager.VerifyMsgManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.LoginRespModel;
import site.teltevex.mx.tea.model.net.RegisterReqModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class LoginBindPhoneFragment extends BaseFragment {
    private static final String TAG = "RegisterFragment";
    public static final String PARAM_LOGIN_TYPE = "login_type";
    public static final String PARAM_AUTH_CODE = "auth_code";

    /**
     * The type and code travel in the fragment arguments, so init can read them back when the view
     * is created.
     */
    public static LoginBindPhoneFragment getInstance(int type, String code) {
        LoginBindPhoneFragment fragment = new LoginBindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_LOGIN_TYPE, type);
        bundle.putString(PARAM_AUTH_CODE, code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_register_by_thirdparty;
    }

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_verify_num)
    EditText et_verify_num;

    @BindView(R.id.tv_verify_num)
    TextView tv_verify_num;

    @BindView(R.id.tv_register)
    TextView tv_register;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * -1 marks a missing or unmapped login type. doRegister refuses to send while it holds -1.
     */
    private int mRegisterType = -1;
    private String mAuthCode;
    private void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt(PARAM_LOGIN_TYPE);
            mRegisterType = getRegisterTypeByLoginType(type);
            mAuthCode = bundle.getString(PARAM_AUTH_CODE, null);
        }
        initTextWatcher();
    }

    private void initTextWatcher() {
        // One watcher is shared by both fields and reads both lengths on each change. The register
        // button is enabled only when neither field is empty. Until the first edit, the button
        // keeps whatever state the layout gives it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int accountLength = et_account.getText().length();
                int verifyNumLength = et_verify_num.getText().length();
                if (accountLength == 0 || verifyNumLength == 0) {
                    tv_register.setEnabled(false);
                } else {
                    tv_register.setEnabled(true);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        };
        et_account.addTextChangedListener(textWatcher);
        et_verify_num.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.tv_verify_num)
    void onClick_getVerifyNum() {
        queryVerifyMsg();
    }

    private void queryVerifyMsg() {
        String phoneNum = et_account.getText().toString();
        // Only the length is checked: any 11 characters pass, and 10 or 12 show the toast with no
        // request sent.
        if (phoneNum.length() != 11) {
            showToast("请输入11位的手机号");
            return;
        }
        showLoadingDialog();
        VerifyMsgManager manager = VerifyMsgManager.getInstance();
        manager.queryVerifyMsg(phoneNum, VerifyMsgManager.TYPE_REGISTER, (success, message, result) -> {
            hideLoadingDialog();
            // The user may have left this page before the reply came.
            if (getView() == null) {
                return;
            }
            if (success) {
                queryVerifyMsg_success();
            } else {
                showToast(message);
            }
        });
    }

    private void queryVerifyMsg_success() {
        showToast("验证码已发送");
        et_verify_num.requestFocus();
        // Focus moves to the code field, and the resend button is locked by the countdown.
        startCountDown();
    }

    @OnClick(R.id.tv_register)
    void onClick_register() {
        // Registration from this page always sends the "student" role code.
        String roleCode = "student";
        String phone = et_account.getText().toString();
        String smsCode = et_verify_num.getText().toString();
        doRegister(roleCode, phone, smsCode);
    }

    private boolean isQuerying;
    /**
     * Does nothing while a request is open, or if the type or auth code was not supplied. The auth
     * code is sent as the temporary token, and the reply has the same shape as a login reply.
     */
    private void doRegister(String roleCode, String phone, String smsCode) {
        Log.i(TAG, "doRegister: ");
        if (isQuerying) {
            return;
        }
        if (mRegisterType == -1 || mAuthCode == null) {
            Log.e(TAG, "doRegister: missing key params");
            return;
        }
        isQuerying = true;

        showLoadingDialog();
        RegisterReqModel registerReqModel = new RegisterReqModel();

        registerReqModel.setPhone(phone);
        registerReqModel.setSmscode(smsCode);
        registerReqModel.setRoleCode(roleCode);

        registerReqModel.setType(mRegisterType);
        registerReqModel.setTemporaryToken(mAuthCode);

        String json = JSON.toJSONString(registerReqModel);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        Call<BaseResp<LoginRespModel>> call =
                RetrofitQuery.getIRetrofit().user_regsiter(requestBody);
        call.enqueue(new Callback<BaseResp<LoginRespModel>>() {
            @Override
            public void onResponse(Call<BaseResp<LoginRespModel>> call, Response<BaseResp<LoginRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();
                // isQuerying and the dialog are reset before this check, so a request that ends
                // after the view is gone does not block the next one.
                if (getView() == null) {
                    return;
                }
                BaseResp<LoginRespModel> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (resp.success) {
                    doRegister_success(resp.getResult());
                } else {
                    showToast(resp.message);
                }
            }

            @Override
            public void onFailure(Call<BaseResp<LoginRespModel>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();
                if (getView() == null) {
                    return;
                }
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void doRegister_success(LoginRespModel loginRespModel) {
        ((LoginActivity)getActivity()).handleLoginSuccess(loginRespModel);
    }

//=========================点击获取验证码===========================

    private CharSequence getCountDownText(int seconds) {
        // Pads to two digits so the grey span below always covers the number. For example, 5
        // becomes "05" and 42 stays "42". For 100 or more, only the last two digits are coloured.
        String secondStr = (seconds < 10 ? "0" : "") + seconds;
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder("重新发送 " + secondStr);
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(0xff353535),
                spannableStringBuilder.length() - 2,
                spannableStringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    private void startCountDown() {
        // The button stays disabled showing the seconds left while the value is positive. At zero
        // or below it is enabled again with its original label.
        VerifyMsgManager.CountDownListener countDownListener = (countDownValue) -> {
            if (countDownValue > 0) {
                tv_verify_num.setEnabled(false);
                tv_verify_num.setText(getCountDownText(countDownValue));
            } else {
                tv_verify_num.setEnabled(true);
                tv_verify_num.setText("获取短信验证码");
            }
        };
        VerifyMsgManager.getInstance().startCountDown(countDownListener);
    }

    private void stopCountDown() {
        VerifyMsgManager.getInstance().stopCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared countdown so its listener does not write to tv_verify_num after the
        // view is torn down.
        stopCountDown();
    }

    /**
     * 根据登录类型获取注册类型
     */
    private int getRegisterTypeByLoginType(int loginType) {
        // WeChat and DingTalk both map to the third-party register type. Any other value gives -1,
        // which makes doRegister refuse to send.
        int registerType;
        switch (loginType) {
            case Constant.LOGIN_TYPE_PWD: {
                registerType = Constant.REGISTER_TYPE_PWD;
                break;
            }
            case Constant.LOGIN_TYPE_MSG: {
                registerType = Constant.REGISTER_TYPE_MSG;
                break;
            }
            case Constant.LOGIN_TYPE_WECHAT:
            case Constant.LOGIN_TYPE_DINGTALK: {
                registerType = Constant.REGISTER_TYPE_THIRD_PARTY;
                break;
            }
            default: {
                registerType = -1;
                break;
            }
        }
        return registerType;
    }
}
