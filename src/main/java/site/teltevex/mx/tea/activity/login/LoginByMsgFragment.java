/*
 * Logs in by phone number and SMS code. The user requests a code through VerifyMsgManager, then
 * submits it, and a JSON LoginReqModel goes to user_login over Retrofit. A reply with code 41006
 * sends the same phone and code to doRegister, which posts a teacher RegisterReqModel to
 * user_regsiter. Either success goes to the host LoginActivity. Both requests share the isQuerying
 * flag, so only one runs at a time. The resend countdown runs in the VerifyMsgManager singleton
 * and is stopped in onDestroyView. Other taps switch to password login or start WeChat or DingTalk
 * authorization.
 */
package site.teltevex.mx.tea.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.dingtalk.share.ddsharemodule.DDShareApiV2;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
import site.teltevex.mx.tea.model.net.LoginReqModel;
import site.teltevex.mx.tea.model.net.LoginRespModel;
import site.teltevex.mx.tea.model.net.RegisterReqModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * 验证码登录页面
 */
public class LoginByMsgFragment extends BaseFragment {

    private static final String TAG = "LoginByMsgFragment";

    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying it retries login with
     * whatever the fields hold at that moment.
     */
    private static final int REQUEST_JOIN_SCHOOL = 104;

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_verify_num)
    EditText et_verify_num;
    @BindView(R.id.tv_verify_num)
    TextView tv_verify_num;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * True while a login or register call is in flight. It is set before enqueueing and cleared
     * first in each callback, so a second tap during a request returns early instead of sending a
     * duplicate.
     */
    private boolean isQuerying;

    @Override
    public int getLayoutId() {
        return R.layout.login_msg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        initTextWatcher();
    }

    private void initTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One watcher listens to both fields, so a change in either recomputes the button
                // from both lengths: it is enabled only when neither field is empty.
                if (et_account.getText().length() == 0 || et_verify_num.getText().length() == 0) {
                    tv_login.setEnabled(false);
                } else {
                    tv_login.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        et_account.addTextChangedListener(textWatcher);
        et_verify_num.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.tv_verify_num)
    void onClick_getVerifyNum() {
        queryVerifyMsg();
    }

    private void queryVerifyMsg() {
        final String account = et_account.getText().toString();
        // Only the length is checked, not that the characters are digits. A 10-character entry
        // stops here with a toast and no loading dialog, while any 11 characters go through.
        if (account.length() != 11) {
            showToast("请输入11位的手机号");
            return;
        }

        showLoadingDialog();
        VerifyMsgManager.getInstance().queryVerifyMsg(account, VerifyMsgManager.TYPE_LOGIN
                , (success, errmsg, data) -> {
                    // The dialog is hidden before the view check, so it is dismissed even when the
                    // page is already gone.
                    hideLoadingDialog();
                    // The user may have left this page before the reply came.
                    if (getView() == null) {
                        return;
                    }
                    if (success) {
                        queryVerifyMsg_success();
                    } else {
                        showToast(errmsg);
                    }
                });
    }

    private void queryVerifyMsg_success() {
        showToast("验证码已发送");
        // Moves the cursor to the code field, then starts the countdown that keeps the request
        // link disabled until it reaches zero.
        et_verify_num.requestFocus();
        startCountDown();
    }

    @OnClick(R.id.tv_login)
    void onClick_login() {
        queryLogin();
    }

    private void queryLogin() {
        Log.i(TAG, "queryLogin: ");
        // Shared guard with doRegister: while either request is pending, a new login tap does
        // nothing.
        if (isQuerying) {
            return;
        }
        isQuerying = true;

        showLoadingDialog();

        LoginReqModel model = new LoginReqModel();
        model.setPhone(et_account.getText().toString());
        model.setSmscode(et_verify_num.getText().toString());
        model.setType(Constant.LOGIN_TYPE_MSG);

        // fastjson serializes the model, and the string is sent as an application/json request
        // body.
        String content = JSON.toJSONString(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitQuery.getIRetrofit().user_login(body).enqueue(new Callback<BaseResp<LoginRespModel>>() {
            @Override
            public void onResponse(Call<BaseResp<LoginRespModel>> call, Response<BaseResp<LoginRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                // The flag is cleared before any branch, so doRegister, reached below on code
                // 41006, does not find it set and bail out.
                isQuerying = false;
                hideLoadingDialog();
                // The reply can arrive after the view is destroyed; stopping here keeps the toast
                // and follow-up steps away from a page that no longer exists.
                if (getView() == null) {
                    return;
                }
                // Retrofit gives a null body for an unsuccessful HTTP status, and that case gets
                // the same generic retry toast as a network failure.
                BaseResp<LoginRespModel> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                if (!resp.success) {
                    // Error code 41006 shows no message: it goes straight to registration with the
                    // phone and code still in the fields.
                    if (resp.getCode() == 41006) {//未注册
                        doRegister();
                    } else {
                        showToast(resp.message);
                    }
                } else {
                    queryLogin_success(resp.getResult());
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

    /**
     * Casts the host to LoginActivity, so this fragment must be hosted by that activity for
     * success to be handled.
     */
    private void queryLogin_success(LoginRespModel data) {
        ((LoginActivity) getActivity()).handleLoginSuccess(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored here after the superclass has
        // seen it.
        if (requestCode == REQUEST_JOIN_SCHOOL && resultCode == Activity.RESULT_OK) {
            queryLogin();
        }
    }

    /**
     * 接口: 注册
     */
    private void doRegister() {
        // Reads phone and code from the fields again. When called from the login callback, these
        // are the values at reply time.
        Log.i(TAG, "doRegister: ");
        if (isQuerying) {
            return;
        }
        String phone = et_account.getText().toString();
        String smsCode = et_verify_num.getText().toString();

        isQuerying = true;
        showLoadingDialog();

        RegisterReqModel model = new RegisterReqModel();
        model.setPhone(phone);
        model.setSmscode(smsCode);
        // Role is fixed to teacher, and the type is the SMS registration type, so the server
        // checks the same SMS code used for login.
        model.setRoleCode("teacher");
        model.setType(Constant.REGISTER_TYPE_MSG);

        String content = JSON.toJSONString(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitQuery.getIRetrofit().user_regsiter(body).enqueue(new Callback<BaseResp<LoginRespModel>>() {
            @Override
            public void onResponse(Call<BaseResp<LoginRespModel>> call, Response<BaseResp<LoginRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();
                if (getView() == null) {
                    return;
                }
                final BaseResp<LoginRespModel> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                // Unlike login, every failure here is shown as the server message, whatever its
                // code.
                if (!resp.success) {
                    showToast(resp.message);
                } else {
                    doRegister_success(resp.getResult());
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

    /**
     * 注册成功
     */
    private void doRegister_success(LoginRespModel resultBean) {
        ((LoginActivity) getActivity()).handleLoginSuccess(resultBean);
    }

    /**
     * Click-切换到密码登录
     */
    @OnClick(R.id.tv_pwd_login)
    void onClick_switchToPwdLogin() {
        // Passes the typed number to the password page under PARAM_ACCOUNT. Replace plus
        // addToBackStack lets a back press return here, and this view is then rebuilt through
        // onViewCreated.
        Log.i(TAG, "switchToPwdLogin: ");
        LoginByPwdFragment fragment = new LoginByPwdFragment();
        Bundle args = new Bundle();
        args.putString(LoginByPwdFragment.PARAM_ACCOUNT, et_account.getText().toString());
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment)
                .addToBackStack(null).commit();
    }

    @OnClick(R.id.iv_login_by_wechat)
    void onClick_wechatLogin() {
        Log.i(TAG, "onClick_wechatLogin: ");
        // The WeChat API object is created on each tap; if WeChat is not installed, the flow ends
        // with a toast and no request is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        boolean wxAppInstalled = wxapi.isWXAppInstalled();
        if (!wxAppInstalled) {
            showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks WeChat for user-info authorization scope; sendReq hands the request to the WeChat
        // app.
        req.scope = "snsapi_userinfo";
        req.state = "test";
        wxapi.sendReq(req);
    }

    @OnClick(R.id.iv_login_by_dingtalk)
    void onClick_dingtalkLogin() {
        Log.i(TAG, "onClick_dingtalkLogin: ");
        IDDShareApi api = new DDShareApiV2(mContext, "YOUR_DINGTALK_APP_ID", false);
        boolean ddAppInstalled = api.isDDAppInstalled();
        if (!ddAppInstalled) {
            showToast("请先安装钉钉");
            return;
        }

        // DingTalk has its own SendAuth.Req class, which clashes by simple name with the imported
        // WeChat one, so it is written out in full.
        com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req req = new com.android.dingtalk.share.ddsharemodule.message.SendAuth.Req();
        req.scope = "sns_login";
        req.state = "test";
        api.sendReq(req);
    }

    /**
     * Counts under 10 get a leading zero, so 5 gives "重新发送 05". The span colours the last two
     * characters, which cover the whole number for counts 0 to 99 but only the last two digits of
     * 100.
     */
    private CharSequence getCountDownText(int count) {
        String second = (count < 10) ? "0" + count : count + "";
        SpannableStringBuilder builder = new SpannableStringBuilder
                ("重新发送 " + second);
        ForegroundColorSpan span = new ForegroundColorSpan(0xff353535);
        builder.setSpan(span, builder.length() - 2, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private void startCountDown() {
        // Called on each tick from the manager. A positive second count keeps the link disabled
        // and shows the countdown; zero or less re-enables it and restores the request text.
        VerifyMsgManager.CountDownListener listener = second -> {
            if (second > 0) {
                tv_verify_num.setEnabled(false);
                tv_verify_num.setText(getCountDownText(second));
            } else {
                tv_verify_num.setEnabled(true);
                tv_verify_num.setText("获取短信验证码");
            }
        };
        VerifyMsgManager.getInstance().startCountDown(listener);
    }

    private void stopCountDown() {
        VerifyMsgManager.getInstance().stopCountDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is a singleton whose listener touches this fragment's views, so the
        // countdown is stopped when those views are destroyed.
        stopCountDown();
    }
}
