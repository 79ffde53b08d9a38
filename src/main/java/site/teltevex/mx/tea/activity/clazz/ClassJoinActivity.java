/*
 * Lets the user join a class by its class number. The join button reads the text field and posts
 * it as a JSON body to the join endpoint. On success it reloads the user's class list through
 * CommonRequestManager, then returns RESULT_OK to the caller. The isQuerying flag stops a second
 * tap from starting a parallel join while one is in flight. The loading dialog is shown and hidden
 * around each network step.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.app.Activity;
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
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;

public class ClassJoinActivity extends BaseActivity {


    /**
     * 是否正在加载数据
     */
    private boolean isQuerying;


    private static final String TAG = "ClassJoinActivity";

    @BindView(R.id.et_class_num)
    EditText et_class_num;

    @Override
    public int getLayoutId() {
        return R.layout.class_join;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @OnClick(R.id.tv_join)
    void onClick_join() {
        String classNum = et_class_num.getText().toString();
        // Only an empty string is rejected; input made only of spaces, such as "  ", passes and is
        // sent as typed.
        if (TextUtils.isEmpty(classNum)) {
            showToast("请输入班级号");
            return;
        }
        //查询加入班级
        queryJoinClass(classNum);
    }

    private void queryJoinClass(String classNum) {
        // The flag is set before the request and cleared in both callbacks, so taps made while
        // waiting are dropped rather than queued.
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        //application/json

        JsonObject object = new JsonObject();
        // The body is a single-key object: for example, class number "12345" becomes
        // {"classNum":"12345"}.
        object.addProperty("classNum", classNum);
        String json = object.toString();

        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json"),
                        json
                );

        Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit()
                .user_joinClass(requestBody);
        call.enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call,
                                   Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");

                isQuerying = false;
                hideLoadingDialog();

                // Retrofit gives a null body for a non-2xx HTTP status, so that case is reported
                // the same way as a network failure.
                BaseResp<Object> result = response.body();
                if (result == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }

                // A refusal from the server arrives as success=false with a message, and the
                // message is shown unchanged.
                if (!result.success) {
                    showToast(result.message);
                    return;
                }

                //查询班级信息集合
                queryJoinClass_success();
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

    /**
     * The class list is fetched again so that AccountManager holds the newly joined class;
     * ClassManageActivity reads it from there when it gets RESULT_OK.
     */
    private void queryJoinClass_success() {
        showLoadingDialog();
        CommonRequestManager.getInstance().queryUserClassList(
                (success, message, list) -> {
                    hideLoadingDialog();

                    // The join has already succeeded at this point, so the toast and RESULT_OK
                    // follow even when the list reload fails; in that case only the cached list is
                    // left stale.
                    if (success) {
                        //同步班级列表信息
                        AccountManager.getInstance()
                                .setClassInfoList(list);
                    }
                    showToast("加入成功");

                    //返回列表
                    setResult(Activity.RESULT_OK);
                    finish();
                }
        );
    }
}
