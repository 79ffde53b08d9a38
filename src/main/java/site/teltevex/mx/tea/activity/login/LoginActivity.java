/*
 * Runs the login screen, where a DingTalk or WeChat auth code is exchanged with the server for a
 * session. dispatchEvent only stores the login type and code; onResume sends them through
 * queryLogin, and the isQuerying flag keeps a second request from starting while one is open. A
 * successful reply goes to handleLoginSuccess, which saves the token and routes to the school,
 * class or main screen. Server code 41006 instead swaps in LoginBindPhoneFragment, which later
 * calls back into handleLoginSuccess after it registers.
 */
package site.teltevex.mx.tea.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.activity.privacy.PrivacyActivity;
import site.teltevex.mx.tea.constant.Constant;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.LoginReqModel;
import site.teltevex.mx.tea.model.net.LoginRespModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    /**
     * Zero means no auth result is waiting; any other value is paired with mAuthCode and is
     * consumed once in onResume.
     */
    private int mLoginType;
    private String mAuthCode;

    @Override
    public int getLayoutId() {
        return R.layout.login_main;
    }

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initUserAgreement();
        initFragment();
    }

    /**
     * Makes the last six characters of the agreement text a link to PrivacyActivity. The text must
     * be at least six characters long. For a 20-character text, the span covers indices 14 to 20.
     */
    private void initUserAgreement() {
        CharSequence text = tv_user_agreement.getText();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i(TAG, "onClick: ");
                startActivity(new Intent(mContext, PrivacyActivity.class));
            }
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //在此处可更改未单击时的样式
                ds.setUnderlineText(false);
                ds.setColor(0xff59A4FD);
            }
        }, text.length()-6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan gets no taps unless the TextView uses LinkMovementMethod. The
        // transparent highlight stops the link from flashing a background colour when pressed.
        tv_user_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_user_agreement.setHighlightColor(Color.TRANSPARENT);
        tv_user_agreement.setText(spannableStringBuilder);
    }

    /**
     * Places the message-login fragment in fl_content as the starting page. Later pages replace it
     * there.
     */
    private void initFragment() {
        Fragment fragment = new LoginByMsgFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * 测试方法
     */
    @OnClick(R.id.btn_test)
    void onClick_test() {
        startActivity(new Intent(mContext, PickFileActivity.class));
    }

    /**
     * A DingTalk or WeChat auth event sets the matching login type. The event data must be a
     * String. Any other event type is ignored. The code is only stored here, and the request is
     * sent from onResume.
     */
    @Override
    protected void dispatchEvent(EventBusModel eventBusModel) {
        int eventType = eventBusModel.getEventType();
        switch (eventType) {
            case EventConst.AUTH_BY_DINGTALK: {
                String code = (String) eventBusModel.getEventData();
                mLoginType = Constant.LOGIN_TYPE_DINGTALK;
                mAuthCode = code;
                break;
            }
            case EventConst.AUTH_BY_WECHAT: {
                String code = (String) eventBusModel.getEventData();
                mLoginType = Constant.LOGIN_TYPE_WECHAT;
                mAuthCode = code;
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request waits until the activity is in front again. Both fields are cleared after
        // sending, so a later resume does not send the same code a second time.
        if (mLoginType != 0 && mAuthCode != null) {
            queryLogin(mLoginType, mAuthCode);
            mLoginType = 0;
            mAuthCode = null;
        }
    }

    private boolean isQuerying;
    /**
     * Posts {code, type} as JSON to the login endpoint. isQuerying is set before the call and
     * reset in both callbacks, so any call made while a request is open returns with nothing sent.
     */
    private void queryLogin(int type, String code) {
        Log.i(TAG, "queryLogin: ");
        if (isQuerying) {
            return;
        }
        isQuerying = true;

        showLoadingDialog();
        LoginReqModel loginReqModel = new LoginReqModel();
        loginReqModel.setCode(code);
        loginReqModel.setType(type);
        String json = JSON.toJSONString(loginReqModel);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        Call<BaseResp<LoginRespModel>> call =
                RetrofitQuery.getIRetrofit().user_login(requestBody);
        call.enqueue(new Callback<BaseResp<LoginRespModel>>() {
            @Override
            public void onResponse(Call<BaseResp<LoginRespModel>> call, Response<BaseResp<LoginRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();
                // Retrofit gives a null body for an HTTP error status or an empty reply, and that
                // case gets the generic network toast.
                BaseResp<LoginRespModel> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (resp.success) {
                    queryLogin_success(resp.getResult());
                } else {
                    // 未注册时跳转到绑定手机页面
                    if (resp.getCode() == 41006) {
                        queryLogin_failed_notRegistered(type, code);
                    } else {
                        showToast(resp.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp<LoginRespModel>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void queryLogin_failed_notRegistered(int type, String code) {
        Log.i(TAG, "queryLogin_failed_notRegistered: ");
        // The same type and code are handed to the bind-phone page, which sends the code again as
        // the temporary token when it registers.
        Fragment fragment = LoginBindPhoneFragment.getInstance(type, code);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_content, fragment);
        // With the back stack entry, Back returns to the message-login fragment.
        fragmentTransaction.addToBackStack(null);
        // The reply may come after the state was saved, while the app is in the background.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void queryLogin_success(LoginRespModel loginRespModel) {
        handleLoginSuccess(loginRespModel);
    }

    /**
     * Public so LoginBindPhoneFragment can finish its register flow here. The token is saved
     * before the branch, so it is kept on both paths.
     */
    public void handleLoginSuccess(LoginRespModel loginRespModel) {
        Log.i(TAG, "handleLoginSuccess: ");
        String token = loginRespModel.getToken();
        AccountManager.getInstance().setToken(token).saveToken();

        int bindSchool = loginRespModel.getBindSchool();
        // A bindSchool of 0 opens the join-school screen. In that case the user info is not stored
        // and this activity is not finished.
        if (bindSchool == 0) {
            Intent intent = new Intent(mContext, LoginJoinSchoolActivity.class);
            startActivity(intent);
        } else {
            UserInfo userInfo = loginRespModel.getUser();
            AccountManager.getInstance().setUserInfo(userInfo);
            showToast("登录成功");

            // Navigation runs whether or not the class query succeeded. The list is stored only on
            // success, and a null or empty list sends the user to the join-class screen.
            CommonRequestManager.getInstance().queryUserClassList((success, message, classInfoList) -> {
                if (success) {
                    AccountManager.getInstance().setClassInfoList(classInfoList);
                }
                if (classInfoList == null || classInfoList.isEmpty()) {
                    startActivity(new Intent(mContext, LoginJoinClassActivity.class));
                } else {
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                // Finishing removes the login screen, so Back from the next screen does not return
                // here.
                finish();
            });
        }
    }
}
