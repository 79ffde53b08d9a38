/*
 * Shows and replaces a class's timetable image. On start it reads the class id from the intent and
 * asks the server for the current schedule. An empty answer shows the upload prompt; otherwise
 * Glide loads the image into a zoomable view. Uploading takes two steps: CommonRequestManager
 * uploads the picked or photographed image and returns a FileInfo, then its id is posted with the
 * class id to attach it as the schedule, and the new image is shown. The isQuerying flag guards
 * all three network steps so that only one runs at a time.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.pick.PickImageProxyActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.dialog.BottomMenuDialog;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.view.PinchImageView;

/**
 * 班级课表页
 */
public class ClassScheduleActivity extends BaseActivity {


    /**
     * 参数班级 id
     */
    private static final String PARAM_CLASS_ID = "class_id";


    /**
     * 选择图片
     */
    private static final int REQUEST_PICK_IMAGE = 300;


    /**
     * 当前班级 id
     */
    private String mClassId;


    /**
     * 是否正在加载数据
     */
    private boolean isQuerying;

    /**
     * This helper is how the class id is passed in; if the screen starts without it, init shows an
     * error and finishes.
     */
    public static void start(Context context, String classId) {
        Intent starter = new Intent(context, ClassScheduleActivity.class);
        starter.putExtra(PARAM_CLASS_ID, classId);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.class_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        // A missing class id ends the screen right away, before any view is touched or any request
        // is sent.
        mClassId = getIntent().getStringExtra(PARAM_CLASS_ID);
        if (mClassId == null) {
            showToast("参数错误");
            finish();
            return;
        }

        //隐藏
        ll_empty.setVisibility(View.GONE);
        // All three areas start hidden, so nothing shows until the schedule query decides which
        // layout applies.
        tv_re_upload.setVisibility(View.GONE);
        pinchImageView.setVisibility(View.GONE);
        //查询当前课表数据
        querySchedule();
    }


    /**
     * 查询当前课表图
     */
    private void querySchedule() {
        // The flag is shared with the upload steps, so a schedule query is skipped while an upload
        // is running, and an upload is skipped while a query is running.
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        //application/json

        JSONObject object = new JSONObject();
        // The class id is sent under the key departId.
        object.put("departId", mClassId);

        String json = object.toJSONString();

        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json"),
                        json
                );
        Call<BaseResp<String>> call = RetrofitQuery.getIRetrofit()
                .class_getSchedule(requestBody);
        call.enqueue(new Callback<BaseResp<String>>() {
            @Override
            public void onResponse(Call<BaseResp<String>> call,
                                   Response<BaseResp<String>> response) {
                Log.i(TAG, "onResponse: ");

                isQuerying = false;
                // The flag is cleared before the destroyed check so the screen's state stays
                // consistent; once the activity is gone, the dialog and toast calls are skipped.
                if (isDestroyed()) {
                    return;
                }
                hideLoadingDialog();

                BaseResp<String> result = response.body();
                if (result == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }

                if (!result.success) {
                    showToast(result.message);
                    return;
                }

                // getResult() carries the schedule image path, or an empty value when no schedule
                // exists yet.
                querySchedule_success(result.getResult());
            }

            @Override
            public void onFailure(Call<BaseResp<String>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");

                isQuerying = false;
                if (isDestroyed()) {
                    return;
                }
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void querySchedule_success(String data) {
        // Both null and "" count as "no schedule"; any other value goes through
        // NetUrlManager.ensureUrlPath before loading.
        if (TextUtils.isEmpty(data)) {
            //还没有课表
            initLayout_noSchedule();
        } else {
            //已经有课表
            initLayout_hasSchedule(NetUrlManager.ensureUrlPath(data));
        }
    }

    private void initLayout_noSchedule() {
        //上传按钮
        ll_empty.setVisibility(View.VISIBLE);
        //重新上传按钮
        tv_re_upload.setVisibility(View.GONE);
        //缩放控件
        pinchImageView.setVisibility(View.GONE);
    }

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_re_upload)
    TextView tv_re_upload;

    @BindView(R.id.pinchImageView)
    PinchImageView pinchImageView;

    /**
     * Receives either the server path from the schedule query or, after an upload, a link built
     * from EnvConst.BASE_FILE_URL plus the file path; the same three views are switched in both
     * cases.
     */
    private void initLayout_hasSchedule(String data) {
        //上传按钮
        ll_empty.setVisibility(View.GONE);
        //重新上传按钮
        tv_re_upload.setVisibility(View.VISIBLE);
        //缩放控件
        pinchImageView.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(data).into(pinchImageView);
    }


    @OnClick(R.id.ll_empty)
    void onClick_upload() {
        showBottomMenu();
    }

    @OnClick(R.id.tv_re_upload)
    void onClick_reUpload() {
        showBottomMenu();
    }

    /**
     * The first upload and a re-upload open the same menu. Both choices start
     * PickImageProxyActivity with the same request code but different operation flags.
     */
    private void showBottomMenu() {
        BottomMenuDialog dialog = new BottomMenuDialog(mContext);
        dialog.addMenu("拍摄", view -> selectImage_shootNew());
        dialog.addMenu("相册选取", view -> selectImage_pickExists());
        dialog.show(getSupportFragmentManager(), "menu");
    }

    private void selectImage_shootNew() {
        Log.i(TAG, "selectImage_shootNew: ");
        //跳转到拍摄功能
        Intent intent = new Intent(mContext, PickImageProxyActivity.class);
        intent.putExtra(PickImageProxyActivity.PARAM_OPERATE_FLAG, PickImageProxyActivity.FLAG_OPERATE_SHOOT_NEW);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    private void selectImage_pickExists() {
        Log.i(TAG, "selectImage_pickExists: ");
        //跳转到图片选取功能
        Intent intent = new Intent(mContext, PickImageProxyActivity.class);
        intent.putExtra(PickImageProxyActivity.PARAM_OPERATE_FLAG, PickImageProxyActivity.FLAG_OPERATE_PICK_EXISTS);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or any other request code, is ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picker returns the local path of the chosen image under RESULT_FILE_PATH.
            String filePath = data.getStringExtra(PickImageProxyActivity.RESULT_FILE_PATH);
            queryUploadFile(filePath);
        }
    }

    private void queryUploadFile(String filePath) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        CommonRequestManager.getInstance().requestUploadFile(
                1, new File(filePath),
                (success, message, info) -> {
                    // The flag is cleared before queryUploadSchedule is called, because that
                    // method returns early while the flag is set.
                    isQuerying = false;
                    if (isDestroyed()) {
                        return;
                    }
                    hideLoadingDialog();

                    // A failed upload ends here without a toast from this screen, and the message
                    // is not used.
                    if (!success) {
                        return;
                    }

                    //上传成功
                    //查询上传相关课表, 使用文件 id
                    queryUploadSchedule(info);
                }
        );
    }

    private void queryUploadSchedule(FileInfo info) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        String fileId = info.getId();
        // The display link is built from the uploaded file's path before the request is sent, so
        // the callback can show the image without another query.
        String fileLink = EnvConst.BASE_FILE_URL + info.getPath();


        //application/json
        JSONObject object = new JSONObject();
        object.put("departId", mClassId);
        object.put("fileId", fileId);

        String json = object.toJSONString();

        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json"),
                        json
                );

        Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit()
                .class_uploadSchedule(requestBody);
        call.enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call,
                                   Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");

                isQuerying = false;
                if (isDestroyed()) {
                    return;
                }
                hideLoadingDialog();

                BaseResp<Object> result = response.body();
                if (result == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }

                if (!result.success) {
                    showToast(result.message);
                    return;
                }

                //显示上传的课表
                queryUploadSchedule_success(fileLink);
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");

                isQuerying = false;
                if (isDestroyed()) {
                    return;
                }
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    /**
     * Switches to the has-schedule layout, even if the screen was showing the empty prompt before.
     */
    private void queryUploadSchedule_success(String fileLink) {
        showToast("上传成功");

        initLayout_hasSchedule(fileLink);
    }
}
