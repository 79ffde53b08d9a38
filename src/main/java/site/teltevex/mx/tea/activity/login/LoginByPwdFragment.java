/*
 * Logs in by phone number and password. An account passed in the arguments prefills the number,
 * and a watcher enables login only when both fields are filled. A tap posts a JSON
 * RegisterReqModel with the password login type to user_login. Success goes to the host
 * LoginActivity, and failures show a toast. isQuerying blocks a second request until the first
 * returns. Other taps go back, show or hide the password, or open ForgetPwdActivity with the typed
 * number.
 */
package site.teltevex.mx.tea.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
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
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.constant.Constant;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.LoginRespModel;
import site.teltevex.mx.tea.model.net.RegisterReqModel;
import site.teltevex.mx.tea.net.RetrofitQuery;

/**
 * 密码登录页面
 */
public class LoginByPwdFragment extends BaseFragment {

    private static final String TAG = "LoginByPwdFragment";

    /**
     * Argument key under which the opener passes the typed phone number to prefill the account
     * field.
     */
    public static final String PARAM_ACCOUNT = "account";

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_toggle_pwd)
    ImageView iv_toggle_pwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private boolean isQuerying;

    @Override
    public int getLayoutId() {
        return R.layout.login_pwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        initParam();
        initTextWatcher();
    }

    private void initParam() {
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments the field stays empty; a missing key gives null, which setText
            // shows as empty text.
            String account = args.getString(PARAM_ACCOUNT);
            et_account.setText(account);
        }
    }

    private void initTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields share this watcher, so editing either recomputes the button from
                // both lengths: it is enabled only when neither field is empty.
                if (et_account.getText().length() == 0 || et_pwd.getText().length() == 0) {
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        et_account.addTextChangedListener(textWatcher);
        et_pwd.addTextChangedListener(textWatcher);
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        Log.i(TAG, "onClick_back: ");
        // Pops the latest back-stack transaction, which returns to the page that added this one
        // with addToBackStack.
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.iv_toggle_pwd)
    void onClick_togglePwd() {
        // The view tag holds the state: null means masked and "clear" means shown. Each tap flips
        // the tag, the transformation and the icon together.
        if (iv_toggle_pwd.getTag() == null) {
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_toggle_pwd.setTag("clear");
            iv_toggle_pwd.setImageResource(R.mipmap.ic_pwd_clear);
        } else {
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv_toggle_pwd.setTag(null);
            iv_toggle_pwd.setImageResource(R.mipmap.ic_pwd_secret);
        }
    }

    @OnClick(R.id.tv_login)
    void onClick_login() {
        Log.i(TAG, "login: ");
        if (isQuerying) {
            return;
        }
        isQuerying = true;

        showLoadingDialog();

        // The register model carries the phone, password and type fields this login request needs.
        RegisterReqModel model = new RegisterReqModel();
        model.setPhone(et_account.getText().toString());
        model.setPassword(et_pwd.getText().toString());
        model.setType(Constant.LOGIN_TYPE_PWD);

        String content = JSON.toJSONString(model);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        RetrofitQuery.getIRetrofit().user_login(body).enqueue(new Callback<BaseResp<LoginRespModel>>() {
            @Override
            public void onResponse(Call<BaseResp<LoginRespModel>> call, Response<BaseResp<LoginRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                // Cleared before the view check, so a later tap is not blocked even if this reply
                // reached a page that was already destroyed.
                isQuerying = false;
                hideLoadingDialog();
                // The user may have left this page before the reply came.
                if (getView() == null) {
                    return;
                }
                BaseResp<LoginRespModel> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                // Every failure shows the server message, whatever its code; here there is no
                // switch to registration as on the message page.
                if (!resp.success) {
                    showToast(resp.message);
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
     * Casts the host to LoginActivity, so this fragment must be hosted there for success to be
     * handled.
     */
    private void queryLogin_success(LoginRespModel data) {
        ((LoginActivity) getActivity()).handleLoginSuccess(data);
    }

    @OnClick(R.id.tv_forget_pwd)
    void forgetPwd() {
        Log.i(TAG, "forgetPwd: ");
        Intent intent = new Intent(mContext, ForgetPwdActivity.class);
        // The extra key is the literal "account", the same text as PARAM_ACCOUNT.
        intent.putExtra("account", et_account.getText().toString());
        startActivity(intent);
    }

}
