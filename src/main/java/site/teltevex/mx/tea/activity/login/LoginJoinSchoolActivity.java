/*
 * Lets a user join a school by invite code, then refreshes their account data and sends them on. A
 * tap on join checks the input, and queryJoinSchool posts the code as JSON. On a successful reply,
 * queryJoinSchool_success fetches the user info, and queryUserInfo_success stores it and fetches
 * the class list. With no classes the user goes to LoginJoinClassActivity, otherwise to
 * MainActivity, and this screen finishes. The isQuerying guard covers only the first request.
 */
package site.teltevex.mx.tea.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class LoginJoinSchoolActivity extends BaseActivity {

    @BindView(R.id.et_school_num)
    EditText et_school_num;

    /**
     * Set while the join request is in flight so that repeated taps send only one request. Both
     * callbacks clear it.
     */
    private boolean isQuerying;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @OnClick(R.id.tv_join)
    void onClick_join() {
        String schoolNum = et_school_num.getText().toString();
        // Only empty input is rejected here. Whitespace or an unknown code is sent on, and the
        // server's reply decides.
        if (TextUtils.isEmpty(schoolNum)) {
            showToast("请输入学校邀请码");
            return;
        }
        queryJoinSchool(schoolNum);
    }

    private void queryJoinSchool(String schoolNum) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        JsonObject object = new JsonObject();
        object.addProperty("inviteCode", schoolNum);
        String json = object.toString();
        // The body is a single JSON object, for example {"inviteCode":"AB12"} for the input AB12.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().user_joinSchool(body).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();
                // A reply with no parsed body is handled like a network failure. A body with
                // success false shows the server's own message instead.
                BaseResp resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                if (!resp.success) {
                    showToast(resp.message);
                    return;
                }
                queryJoinSchool_success();
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable e) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void queryJoinSchool_success() {
        showLoadingDialog();
        showToast("加入成功");
        // The loading dialog stays up through this fetch and the class-list fetch. The error
        // branches hide it before showing a toast.
        CommonRequestManager.getInstance().queryUserInfo((success, msg, info) -> {
            if (success == false) {
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
                return;
            }
            queryUserInfo_success(info);
        });
    }

    private void queryUserInfo_success(UserInfo info) {
        // When getBindSchool returns 0, the user stays on this screen with a toast and
        // AccountManager is not updated with the fetched info.
        if (info.getBindSchool() == 0) {
            hideLoadingDialog();
            showToast("请先加入一个学校");
            return;
        }
        AccountManager.getInstance().setUserInfo(info);
        CommonRequestManager.getInstance().queryUserClassList((success, msg, list) -> {
            // The list is stored only on success, but the routing below runs either way. For
            // example, a failed fetch that passes a null list sends the user to
            // LoginJoinClassActivity.
            if (success) {
                AccountManager.getInstance().setClassInfoList(list);
            }
            if (list == null || list.isEmpty()) {
                startActivity(new Intent(mContext, LoginJoinClassActivity.class));
            } else {
                startActivity(new Intent(mContext, MainActivity.class));
            }
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_join_school;
    }
}
