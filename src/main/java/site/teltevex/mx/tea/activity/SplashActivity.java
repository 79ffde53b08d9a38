/*
 * Start-up screen that decides where the user goes. After a one-second delay it checks the storage
 * permission, then asks the server for the user's info using the stored token. A missing token, a
 * failed call or an unsuccessful reply leads to LoginActivity. A user whose bindSchool is 0 is
 * sent to LoginJoinSchoolActivity, and the query repeats when that screen returns OK. Otherwise
 * the class list is loaded, and the user goes to MainActivity when the list has entries or to
 * LoginJoinClassActivity when it is empty.
 */
package site.teltevex.mx.tea.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.login.LoginJoinClassActivity;
import site.teltevex.mx.tea.activity.login.LoginJoinSchoolActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class SplashActivity extends BaseActivity {

    private static final int REQUEST_JOIN_SCHOOL = 104;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The token is loaded here, ahead of the delayed queryUserInfo that reads it through
        // getToken.
        AccountManager.getInstance().loadToken();
        new Handler(Looper.getMainLooper()).postDelayed(this::checkPermission, 1000);
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            queryUserInfo();
        } else {
            // Request code 10 is not checked in onRequestPermissionsResult, which reacts to any
            // result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read; an empty array, as from a cancelled request, counts
        // as a refusal and closes this screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            queryUserInfo();
        } else {
            showToast("请授予权限");
            finish();
        }
    }

    private void queryUserInfo() {
        String token = AccountManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            showLoginActivity();
            return;
        }
        RetrofitQuery.getIRetrofit().user_info().enqueue(new Callback<BaseResp<UserInfo>>() {
            @Override
            public void onResponse(Call<BaseResp<UserInfo>> call, Response<BaseResp<UserInfo>> response) {
                BaseResp<UserInfo> baseResp = response.body();
                // A null body, as with a non-success HTTP status, and a reply with success false
                // both send the user to login.
                if (baseResp != null && baseResp.success) {
                    UserInfo userInfo = baseResp.getResult();
                    queryUserInfo_success(userInfo);
                } else {
                    showLoginActivity();
                }

            }

            @Override
            public void onFailure(Call<BaseResp<UserInfo>> call, Throwable t) {
                showLoginActivity();
            }
        });
    }

    private void queryUserInfo_success(UserInfo userInfo) {
        // When bindSchool equals 0 the user info is not stored; LoginJoinSchoolActivity is opened
        // for a result that onActivityResult handles.
        if (userInfo.getBindSchool() == 0) {
            Intent intent = new Intent(mContext, LoginJoinSchoolActivity.class);
            startActivityForResult(intent, REQUEST_JOIN_SCHOOL);
            return;
        }

        AccountManager.getInstance().setUserInfo(userInfo);
        CommonRequestManager.getInstance().queryUserClassList((success, msg, arrayList) -> {
            // The list is stored only on success, but the next screen depends on the list alone: a
            // null or empty list, including after a failure, opens LoginJoinClassActivity.
            if(success) {
                AccountManager.getInstance().setClassInfoList(arrayList);
            }
            if(arrayList != null && !arrayList.isEmpty()) {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, LoginJoinClassActivity.class);
                startActivity(intent);
            }
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_JOIN_SCHOOL:
                if (resultCode == Activity.RESULT_OK) {
                    // Querying again re-reads the user info, so the school just joined is checked
                    // before moving on; any other result closes the splash screen.
                    queryUserInfo();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Finishing after starting login keeps the splash screen out of the back stack.
     */
    private void showLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }
}
