/*
 * Shows the details of one leave request and lets the user approve or reject it. start() passes
 * the request id as the "id" Intent extra. onCreate calls init, which checks the id, stores it and
 * calls queryDetail. queryDetail posts the id to the server and fills the views from the reply in
 * queryDetail_success. The agree and deny buttons each open a confirm dialog whose confirm button
 * calls queryApprove. When that request succeeds, the screen closes. The isQuerying flag is shared
 * by both requests, so only one request can be pending at a time.
 */
package site.teltevex.mx.tea.activity.dayoff_approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.dialog.ConfirmDialog;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.DayoffItemResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.util.DateUtil;

/**
 请假审批
 */
public class DayOffApproveActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.ll_pic)
    LinearLayout ll_pic;
    @BindView(R.id.iv_pic_1)
    ImageView iv_pic_1;
    @BindView(R.id.iv_pic_2)
    ImageView iv_pic_2;
    @BindView(R.id.iv_pic_3)
    ImageView iv_pic_3;

    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;


    private String id;
    boolean isQuerying = false;



    /**
     * Launch helper that stores the id under the "id" extra read by init; a null or empty id makes
     * the screen close immediately.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, DayOffApproveActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void onClick_back(){
        Log.i(TAG, "onClick_back: ");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        String id = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats null and "" alike, so either one shows an error toast and
        // finishes before any request is sent.
        if(TextUtils.isEmpty(id)){
            showToast("参数错误");
            finish();
            return;
        }

        // The id is kept because queryApprove sends the same value later, after the detail has
        // loaded.
        this.id = id;
        queryDetail(id);
    }


    private void queryDetail(String id){

        // This guard is shared with queryApprove: while any request is pending, a further call
        // returns at once, so repeated taps are dropped rather than queued.
        if(isQuerying){
            return;
        }
        isQuerying = true;

        showLoadingDialog();

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("leaveId",id);
        // The request body is the JSON text {"leaveId": id}, sent with the application/json media
        // type.
        RequestBody postDataBody = RequestBody.create(MediaType.parse("application/json"), jsonBody.toJSONString());

        Call<BaseResp<DayoffItemResp>> call = RetrofitQuery.getIRetrofit().leave_getDetail(postDataBody);
        call.enqueue(new Callback<BaseResp<DayoffItemResp>>() {
            @Override
            public void onResponse(Call<BaseResp<DayoffItemResp>> call, Response<BaseResp<DayoffItemResp>> response) {
                Log.i(TAG, "onResponse: ");
                // The flag and loading dialog are reset before the body is examined, so the null,
                // failed and successful branches all release the guard.
                isQuerying = false;
                hideLoadingDialog();

                BaseResp<DayoffItemResp> body = response.body();
                // Retrofit gives a null body for non-2xx responses, so these get the same retry
                // toast as a transport failure.
                if(body==null){
                    showToast("网络不稳定, 请重试");
                }else if(!body.success){
                    showToast(body.message);
                }else{
                    queryDetail_success(body.getResult());
                }
            }

            @Override
            public void onFailure(Call<BaseResp<DayoffItemResp>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                // A transport error releases the guard the same way, which lets the user retry.
                isQuerying = false;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void queryDetail_success(DayoffItemResp result){
        // Any exception while filling the views is only logged: views set before it keep their new
        // values and the rest are skipped.
        try {
            tv_user_name.setText(result.getUserName());
            // Type 1 and type 2 each map to a label; any other value clears the text.
            if(result.getType()==1){
                tv_type.setText("事假");
            }else if(result.getType()==2){
                tv_type.setText("病假");
            }else {
                tv_type.setText("");
            }

            tv_status.setText(result.getState_dictText());
            // Any other state keeps the view's current color.
            if(result.getState()==0){
                tv_status.setTextColor(0xFFff5151);
            }else if(result.getState()==1){
                tv_status.setTextColor(0xFF9a9a9a);
            }else if(result.getState()==2){
                tv_status.setTextColor(0xFFfea202);
            }
            tv_start_time.setText(DateUtil.timeMillis2SimpleString(result.getStartTime()));
            tv_end_time.setText(DateUtil.timeMillis2SimpleString(result.getEndTime()));
            tv_reason.setText(result.getReason());
            List<String> datas = result.getFilePathList();
            // A null or empty path list hides the whole picture row.
            if(datas!=null && datas.size()>0){
                ll_pic.setVisibility(View.VISIBLE);

                // At most the first three paths are shown. Each slot is visible only if the list
                // reaches its index; for example, two paths show slots 1 and 2 and hide slot 3.
                if(datas.size()>=1){
                    iv_pic_1.setVisibility(View.VISIBLE);
                    // Each path goes through NetUrlManager.ensureUrlPath before Glide loads it
                    // into its slot.
                    String url1 = NetUrlManager.ensureUrlPath(datas.get(0));
                    Glide.with(mContext).load(url1).into(iv_pic_1);
                }else {
                    iv_pic_1.setVisibility(View.GONE);
                }

                if(datas.size()>=2){
                    iv_pic_2.setVisibility(View.VISIBLE);
                    String url2 = NetUrlManager.ensureUrlPath(datas.get(1));
                    Glide.with(mContext).load(url2).into(iv_pic_2);
                }else {
                    iv_pic_2.setVisibility(View.GONE);
                }

                if(datas.size()>=3){
                    iv_pic_3.setVisibility(View.VISIBLE);
                    String url3 = NetUrlManager.ensureUrlPath(datas.get(2));
                    Glide.with(mContext).load(url3).into(iv_pic_3);
                }else {
                    iv_pic_3.setVisibility(View.GONE);
                }
            }else {
                ll_pic.setVisibility(View.GONE);
            }

            // The approve and deny buttons appear only for state 0. INVISIBLE, rather than GONE,
            // keeps their space in the layout.
            if(result.getState()==0){
                ll_operate.setVisibility(View.VISIBLE);
            }else {
                ll_operate.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            Log.w(TAG, "queryDetail_success: "+e.getMessage() );
        }
    }


    @OnClick(R.id.btn_deny)
    void onClick_deny(){

        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle("提示");
        dialog.setContent("确定拒绝该审批?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        // queryApprove(false) runs only from the dialog's confirm button; the left button gets no
        // listener here.
        dialog.setRightClickListener(view -> {
            queryApprove(false);
        });

        dialog.show(getSupportFragmentManager(), "confirm");
    }

    @OnClick(R.id.btn_agree)
    void onClick_agree(){

        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle("提示");
        dialog.setContent("确定同意该审批?");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        // Same dialog as deny, but confirming sends approval.
        dialog.setRightClickListener(view -> {
            queryApprove(true);
        });

        dialog.show(getSupportFragmentManager(), "confirm");
    }


    private void queryApprove(boolean isAgree){

        // Uses the same guard as queryDetail, so an approval cannot start while the detail is
        // still loading.
        if(isQuerying){
            return;
        }
        isQuerying = true;

        showLoadingDialog();

        JSONObject jsonBody = new JSONObject();
        jsonBody.put("leaveId",id);
        // The request carries the stored id plus state "1" for agree or "2" for deny, both as
        // strings.
        jsonBody.put("state",isAgree?"1":"2");
        RequestBody postDataBody = RequestBody.create(MediaType.parse("application/json"), jsonBody.toJSONString());

        Call<BaseResp<Object>> call = RetrofitQuery.getIRetrofit().leave_approve(postDataBody);
        call.enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                isQuerying = false;
                hideLoadingDialog();

                BaseResp<Object> body = response.body();
                if(body==null){
                    showToast("网络不稳定, 请重试");
                }else if(!body.success){
                    showToast(body.message);
                }else{
                    queryApprove_success();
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

    /**
     * On success the activity finishes, so the detail is not loaded again after the decision.
     */
    private void queryApprove_success(){
        showToast("操作成功");
        finish();
    }


    @Override
    public int getLayoutId() {
        // Layout resource for this screen, handed to BaseActivity through this override.
        return R.layout.dayoff_approve;
    }

}
