/*
 * Handles the settings list, where each tap opens another screen, clears a cache directory on a
 * worker thread, or starts logout. Logout first asks the server for the password status through
 * user_checkPwd. A result of 1 leads to a confirm dialog; any other value leads to a
 * password-entry dialog whose submit calls user_setPwd and then logs out. The three requests share
 * the isQuerying flag, so only one runs at a time and taps during a request are dropped. A
 * successful logout clears the token, opens the login screen, finishes the host activity and posts
 * a USER_LOGOUT event.
 */
package site.teltevex.mx.tea.activity.setting;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.privacy.PrivacyActivity;
import site.teltevex.mx.tea.activity.web.WebActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.dialog.ConfirmDialog;
import site.teltevex.mx.tea.dialog.InputDialog;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.util.FileUtil;

public class SettingListFragment extends BaseFragment {
    private static final String TAG = "SettingListFragment";

    /**
     * True while a check, set-password or logout request is in flight; both callbacks of each
     * request clear it, so failures also allow the next request.
     */
    private boolean isQuerying;

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_list;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        Log.i(TAG, "onClick_back: ");
        // Finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.ll_clear_cache)
    void onClick_clearCache() {
        // The dialog is shown on the main thread before the deletion moves to a worker thread.
        showLoadingDialog("请稍后");
        Runnable runnable = () -> {
            String classFileCacheDir = FileUtil.getClassFileCacheDir(mContext);
            FileUtil.deleteFileOrDir(new File(classFileCacheDir));

            try {
                // Keeps the loading dialog up for at least one second after the deletion, even
                // when it finishes at once.
                Thread.sleep(1000);
            } catch (Exception e) {
            }

            // Dialog and toast calls touch views, so they are posted back to the main looper
            // instead of running on the worker thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                hideLoadingDialog();
                showToast("清除成功");
            });
        };
        new Thread(runnable).start();
    }

    @OnClick(R.id.ll_advise)
    void onClick_advise() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Joins the user's id, nickname and avatar URL into a query-style string passed to
        // WebActivity; if getUserInfo returned null this line would throw NullPointerException.
        String extraHeadStr = "openid=" + userInfo.getId() + "&nickname=" + userInfo.getNickName() + "&avatar=" + NetUrlManager.ensureUrlPath(userInfo.getAvatarPath());

        WebActivity.start(mContext, "https://support.qq.com/product/YOUR_PRODUCT_ID", "反馈意见", extraHeadStr);
    }

    @OnClick(R.id.ll_about)
    void onClick_about() {
        startActivity(new Intent(mContext, SettingAboutActivity.class));
    }

    @OnClick(R.id.ll_privacy)
    void onClick_privacy() {
        startActivity(new Intent(mContext, PrivacyActivity.class));
    }

    @OnClick(R.id.tv_logout)
    void onClick_logout() {
        // Logout never starts directly; the password status decides which dialog comes first.
        queryPwdStatus();
    }

    private void queryPwdStatus() {
        // Drops the tap while any of the three requests is still running.
        if (isQuerying) {
            return;
        } else {
            isQuerying = true;
        }

        showLoadingDialog();
        RetrofitQuery.getIRetrofit().user_checkPwd()
                .enqueue(new Callback<BaseResp<Integer>>() {
                    @Override
                    public void onResponse(Call<BaseResp<Integer>> call, Response<BaseResp<Integer>> response) {
                        Log.i(TAG, "onResponse: ");
                        isQuerying = false;
                        hideLoadingDialog();
                        BaseResp<Integer> resp = response.body();
                        // A null body, as Retrofit gives for a non-2xx status, is treated like a
                        // network failure.
                        if (resp == null) {
                            showToast("网络不稳定, 请重试");
                            return;
                        }

                        // A refusal from the server shows the server's own message instead of the
                        // generic network text.
                        if (!resp.success) {
                            showToast(resp.message);
                            return;
                        }

                        // getResult() is unboxed into int here, so a null result would throw
                        // NullPointerException.
                        queryPwdStatus_success(resp.getResult());
                    }

                    @Override
                    public void onFailure(Call<BaseResp<Integer>> call, Throwable t) {
                        Log.i(TAG, "onFailure: ");
                        isQuerying = false;
                        hideLoadingDialog();
                        showToast("网络不稳定, 请重试");
                    }
                });
    }

    private void queryPwdStatus_success(int pwdStatus) {
        // Only 1 goes straight to the confirm dialog; 0, 2 or any other value shows the
        // set-password dialog first.
        if (pwdStatus == 1) {
            showConfirmLogoutDialog();
        } else {
            showSetPwdDialog();
        }
    }

    private void showSetPwdDialog() {
        InputDialog dialog = new InputDialog();
        dialog.setTitle("提示");
        dialog.setContent("请设置密码");
        dialog.setHint("请输入密码");
        dialog.setSecure(true);
        // The left button skips setting a password but still lets the user log out through the
        // confirm dialog.
        dialog.setLeftClickListener(view -> showConfirmLogoutDialog());
        // The entered text goes to querySetPwd, which rejects empty input before any request is
        // made.
        dialog.setRightClickListener((view, tag, text) -> querySetPwd(text));
        dialog.show(getFragmentManager(), "pwd");
    }

    private void querySetPwd(String pwd) {
        // Checked before the in-flight flag, so an empty entry only shows a toast and never sets
        // isQuerying.
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }

        if (isQuerying) {
            return;
        } else {
            isQuerying = true;
        }

        showLoadingDialog();
        // The body is a JSON object with one key, for example {"password":"abc123"}, sent as
        // application/json.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", pwd);
        String json = jsonObject.toJSONString();
        MediaType contentType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(contentType, json);

        RetrofitQuery.getIRetrofit().user_setPwd(body)
                .enqueue(new Callback<BaseResp<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                        Log.i(TAG, "onResponse: ");
                        isQuerying = false;
                        hideLoadingDialog();
                        BaseResp<Object> resp = response.body();
                        if (resp == null) {
                            showToast("网络不稳定, 请重试");
                            return;
                        }

                        if (!resp.success) {
                            showToast(resp.message);
                            return;
                        }

                        querySetPwd_success();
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

    private void querySetPwd_success() {
        showToast("密码设置成功");
        // Once the password is stored the user is logged out at once, without the confirm dialog.
        queryLogout();
    }

    private void showConfirmLogoutDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setContent("确认退出?");
        // Only the left button is wired to logout here.
        dialog.setLeftClickListener(view -> queryLogout());
        dialog.show(getFragmentManager(), "confirm");
    }

    private void queryLogout() {
        // When reached from querySetPwd_success, the flag was already cleared in that onResponse,
        // so this request is not blocked.
        if (isQuerying) {
            return;
        } else {
            isQuerying = true;
        }

        showLoadingDialog();
        RetrofitQuery.getIRetrofit().user_logout()
                .enqueue(new Callback<BaseResp<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                        Log.i(TAG, "onResponse: ");
                        isQuerying = false;
                        hideLoadingDialog();
                        BaseResp<Object> resp = response.body();
                        if (resp == null) {
                            showToast("网络不稳定, 请重试");
                            return;
                        }

                        if (!resp.success) {
                            showToast(resp.message);
                            return;
                        }

                        queryLogout_success();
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

    private void queryLogout_success() {
        doLogout();
    }

    /**
     * The token is cleared before the login screen starts. The event is addressed to MainActivity
     * with USER_LOGOUT, and any handling of it happens in the receiver.
     */
    private void doLogout() {
        AccountManager.getInstance().clearToken();
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
        // The host activity finishes after the login screen is started, so the settings screen
        // does not remain behind it.
        getActivity().finish();
        EventBusModel eventBusModel = new EventBusModel(MainActivity.class, EventConst.USER_LOGOUT, null);
        EventBus.getDefault().post(eventBusModel);
    }

    @OnClick(R.id.btn_test1)
    void onClick_test1() {
        // Uses the three-argument WebActivity.start, passing no extra string, unlike
        // onClick_advise.
        WebActivity.start(mContext, EnvConst.BASE_FILE_URL, "问卷");
    }
}
