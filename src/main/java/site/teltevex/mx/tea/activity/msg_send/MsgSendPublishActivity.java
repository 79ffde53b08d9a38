/*
 * Composes and publishes a message whose category (msgType) comes from the launching intent. The
 * category sets the header text and whether the sign row and the attachment picker are shown. The
 * user picks a level, then receiving groups for that level. Each list is fetched from the server,
 * cached (the group list only until the level type changes) and passed to a picker activity, whose
 * result comes back through onActivityResult. Commit validates the inputs, uploads an attachment
 * first if one is chosen, then posts a JSON body to the publish endpoint. A single isQuerying flag
 * is shared by the three requests, so only one runs at a time.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.pick.PickMultiItemActivity;
import site.teltevex.mx.tea.activity.pick.PickSingleItemActivity;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.MsgLevelResp;
import site.teltevex.mx.tea.model.net.MsgTargetResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.view.PickFileView;

public class MsgSendPublishActivity extends BaseActivity {

    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private static final int REQUEST_PICK_LEVEL = 101;
    private static final int REQUEST_PICK_TARGET = 102;
    /**
     * Intent extra key for the category; a value of 0 is treated as missing.
     */
    private static final String PARAM_MSG_TYPE = "msg_type";

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.et_title) EditText et_title;
    @BindView(R.id.et_content) EditText et_content;
    @BindView(R.id.tv_level) TextView tv_level;
    @BindView(R.id.tv_target) TextView tv_target;
    @BindView(R.id.rl_sign) RelativeLayout rl_sign;
    @BindView(R.id.sw_sign) SwitchCompat sw_sign;
    @BindView(R.id.tv_title_length) TextView tv_title_length;
    @BindView(R.id.tv_content_length) TextView tv_content_length;
    @BindView(R.id.pickFileView) PickFileView pickFileView;

    /**
     * Set before each enqueue and cleared in both the success and failure callbacks; a tap while
     * it is set is ignored without feedback.
     */
    private boolean isQuerying;
    /**
     * Null means not fetched yet, while an empty list means the server returned no entries;
     * onClick_pickLevel relies on this difference.
     */
    private ArrayList<MsgLevelResp> msgLevelList;
    /**
     * Null until the user picks a level; both target picking and commit require it.
     */
    private MsgLevelResp selectedMsgLevel;
    /**
     * Targets cached for the current level type; reset to null when the level type changes, so the
     * next target tap refetches.
     */
    private ArrayList<MsgTargetResp> msgTargetList;
    /**
     * Groups chosen in the multi picker; their ids are joined into departIds on publish.
     */
    private ArrayList<MsgTargetResp> selectedMsgTarget;
    /**
     * Category read from the intent; it picks the title and visibilities and is sent as
     * msgCategory.
     */
    private int msgType;

    /**
     * Callers must pass a non-zero msg_type, otherwise init shows a toast and closes the screen at
     * once.
     */
    public static void start(Context context, int msg_type) {
        Intent intent = new Intent(context, MsgSendPublishActivity.class);
        intent.putExtra(PARAM_MSG_TYPE, msg_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // getIntExtra defaults to 0, so a missing extra and an explicit 0 both fail; the return
        // keeps initTitle and initContent from running on a finishing screen.
        msgType = getIntent().getIntExtra(PARAM_MSG_TYPE, 0);
        if (msgType == 0) {
            showToast("参数错误");
            finish();
            return;
        }

        initTitle();
        initContent();
    }

    private void initTitle() {
        String text;
        // Any other non-zero type falls to the generic default title.
        switch (msgType) {
            case 1:
                text = "发布通知";
                break;
            case 2:
                text = "发布公告";
                break;
            case 3:
                text = "发布新闻";
                break;
            case 4:
                text = "发布问卷";
                break;
            case 5:
                text = "发布告知单";
                break;
            default:
                text = "发布消息";
                break;
        }
        tv_title.setText(text);
    }

    private void initContent() {
        // Type 4, and any type not listed, leaves both views as the layout defines them; only type
        // 1 shows the attachment picker here.
        switch (msgType) {
            case 1:
                rl_sign.setVisibility(View.VISIBLE);
                pickFileView.setVisibility(View.VISIBLE);
                break;
            case 2:
                rl_sign.setVisibility(View.VISIBLE);
                pickFileView.setVisibility(View.GONE);
                break;
            case 3:
                rl_sign.setVisibility(View.GONE);
                pickFileView.setVisibility(View.GONE);
                break;
            case 4:
                break;
            case 5:
                rl_sign.setVisibility(View.GONE);
                pickFileView.setVisibility(View.GONE);
                break;
        }

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the count, for example "5/20" after five characters; this watcher
                // does not apply the cap.
                String text = s.length() + "/20";
                tv_title_length.setText(text);
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the body, for example "120/1000".
                String text = s.length() + "/1000";
                tv_content_length.setText(text);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @OnClick(R.id.tv_level)
    void onClick_pickLevel() {
        // The first tap fetches and then opens the picker; later taps reuse the cache. A failed
        // fetch leaves the list null, so the next tap retries.
        if (msgLevelList == null)
            queryMsgLevel();
        else
            showPickMsgLevelActivity();
    }

    private void queryMsgLevel() {
        // Returns silently when another request is running, so repeated taps don't stack requests.
        if (isQuerying) return;
        isQuerying = true;

        showLoadingDialog();

        Callback<BaseResp<List<MsgLevelResp>>> callback = new Callback<BaseResp<List<MsgLevelResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<List<MsgLevelResp>>> call, Response<BaseResp<List<MsgLevelResp>>> response) {
                isQuerying = false;
                hideLoadingDialog();

                // Retrofit gives a null body for non-2xx responses, which is reported the same way
                // as a network failure.
                BaseResp<List<MsgLevelResp>> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (!resp.success) {
                    showToast(resp.message);
                } else {
                    // Only a successful response caches the list and opens the picker.
                    queryMsgLevel_success(resp.result);
                }
            }

            @Override
            public void onFailure(Call<BaseResp<List<MsgLevelResp>>> call, Throwable t) {
                isQuerying = false;
                hideLoadingDialog();

                showToast("网络不稳定, 请重试");
            }
        };

        RetrofitQuery.getIRetrofit().msg_getLevelList().enqueue(callback);
    }

    private void queryMsgLevel_success(List<MsgLevelResp> result) {
        // Copied into an ArrayList, the type the field holds and the picker receives.
        msgLevelList = new ArrayList<>(result);
        showPickMsgLevelActivity();
    }

    private void showPickMsgLevelActivity() {
        // An empty result stays cached, so later taps show this toast without querying again.
        if (msgLevelList.isEmpty()) {
            showToast("没有可选择的级别, 请联系管理员");
        } else {
            PickSingleItemActivity.start(this, REQUEST_PICK_LEVEL, "发布级别", msgLevelList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with this code belong to pickFileView and are forwarded whatever the result
        // code; the return keeps them out of the picker branches below.
        if(requestCode == 1001){
            pickFileView.onActivityResult(requestCode,resultCode,data);
            return;
        }
        // A cancelled picker (result not OK) leaves the current selection unchanged.
        if (requestCode == REQUEST_PICK_LEVEL && resultCode == RESULT_OK) {
            onActivityResult_pickLevel(data);
        } else if (requestCode == REQUEST_PICK_TARGET && resultCode == RESULT_OK) {
            onActivityResult_pickTarget(data);
        }
    }

    private void onActivityResult_pickLevel(Intent data) {
        // The single-item picker returns the chosen level under "result_data".
        MsgLevelResp result = data.getParcelableExtra("result_data");

        // 级别变化时, 清空已获取的群体列表
        if (selectedMsgLevel != null && selectedMsgLevel.getType() != result.getType()) {
            // Targets depend on the level, so the list is refetched for the new type on the next
            // target tap, and the groups picked for the old level are dropped. Picking the same
            // type again keeps both.
            msgTargetList = null;
            selectedMsgTarget = null;
            tv_target.setText("请选择");
        }

        // Stored even when the type is unchanged, so the label shows the newest picked object's
        // name.
        selectedMsgLevel = result;
        tv_level.setText(result.getTypeName());
    }

    @OnClick(R.id.tv_target)
    void onClick_pickTarget() {
        // Targets are queried by level type, so a level must exist first.
        if (selectedMsgLevel == null) {
            showToast("请先选择发布级别");
            return;
        }

        if (msgTargetList == null)
            queryMsgTarget(selectedMsgLevel.getType());
        else
            showPickMsgTargetActivity();
    }

    /**
     * Posts {"level": level} as JSON; for level 2 the body is {"level":2}.
     */
    private void queryMsgTarget(int level) {
        if (isQuerying) return;
        isQuerying = true;

        showLoadingDialog();

        JSONObject param = new JSONObject();
        param.put("level", level);
        String json = param.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Callback<BaseResp<List<MsgTargetResp>>> callback = new Callback<BaseResp<List<MsgTargetResp>>>() {
            @Override
            public void onResponse(Call<BaseResp<List<MsgTargetResp>>> call, Response<BaseResp<List<MsgTargetResp>>> response) {
                isQuerying = false;
                hideLoadingDialog();

                BaseResp<List<MsgTargetResp>> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (!resp.success) {
                    showToast(resp.message);
                } else {
                    // Only a successful response caches the targets and opens the multi picker.
                    queryMsgTarget_success(resp.result);
                }
            }

            @Override
            public void onFailure(Call<BaseResp<List<MsgTargetResp>>> call, Throwable t) {
                isQuerying = false;
                hideLoadingDialog();

                showToast("网络不稳定, 请重试");
            }
        };

        RetrofitQuery.getIRetrofit().msg_getTargetList(body).enqueue(callback);
    }

    private void queryMsgTarget_success(List<MsgTargetResp> result) {
        msgTargetList = new ArrayList<>(result);
        showPickMsgTargetActivity();
    }

    private void showPickMsgTargetActivity() {
        // An empty result stays cached for this level, so the toast repeats until the level type
        // changes.
        if (msgTargetList.isEmpty()) {
            showToast("没有可选择的群体, 请联系管理员");
        } else {
            PickMultiItemActivity.start(this, REQUEST_PICK_TARGET, "接收群体", msgTargetList);
        }
    }

    private void onActivityResult_pickTarget(Intent data) {
        // The multi picker returns the chosen groups under "result_data_list".
        ArrayList<MsgTargetResp> result = data.getParcelableArrayListExtra("result_data_list");

        selectedMsgTarget = result;
        StringBuilder builder = new StringBuilder();
        for (MsgTargetResp resp : result) {
            builder.append(resp.getName()).append(",");
        }
        // Drops the trailing comma: names A and B build "A,B," and show "A,B".
        builder.deleteCharAt(builder.length() - 1);
        tv_target.setText(builder.toString());
    }

    @OnClick(R.id.tv_commit)
    void onClick_commit() {
        // Checks run in this order, and only the first failing one shows its toast.
        if (selectedMsgLevel == null) {
            showToast("请选择发布级别");
            return;
        } else if (selectedMsgTarget == null || selectedMsgTarget.isEmpty()) {
            showToast("请选择接收群体");
            return;
        } else if (et_title.getText().length() == 0) {
            showToast("请输入标题");
            return;
        } else if (et_content.getText().length() == 0) {
            showToast("请输入内容");
            return;
        }

        // When a file is chosen it is uploaded first, and publishing happens only in the upload
        // callback on success, carrying the returned file id; a failed upload shows its message
        // and publishes nothing.
        if(pickFileView.getLocalFile()!=null){
            showLoadingDialog();
            CommonRequestManager.getInstance().requestUploadFile(CommonRequestManager.FILE_TYPE_MSG_ATTACHMENT, pickFileView.getLocalFile(), (success,message,fileInfo)->{
                hideLoadingDialog();
                if(!success){
                    showToast(message);
                    return;
                }
                queryPublish(fileInfo);
            });
        }else{
            queryPublish(null);
        }

    }

    private void queryPublish(FileInfo fileInfo) {
        JSONObject param = new JSONObject();
        // Sends the level's numeric type, not its display name.
        param.put("level", selectedMsgLevel.getType());
        {
            // Joins group ids with commas and drops the last one: ids 3 and 7 give "3,7".
            StringBuilder builder = new StringBuilder();
            for (MsgTargetResp resp : selectedMsgTarget)
                builder.append(resp.getId()).append(",");
            builder.deleteCharAt(builder.length() - 1);
            param.put("departIds", builder.toString());
        }
        // Sent as 1 or 0 from the switch state even when the sign row is hidden for this category.
        param.put("sign", sw_sign.isChecked() ? 1 : 0);
        param.put("title", et_title.getText().toString());
        {
            String content = et_content.getText().toString();
            param.put("msgContent", content); // 正文
            // The abstract is the first 40 characters: a 100-character body gives its first 40, a
            // 30-character body is used whole.
            param.put("msgAbstract", content.length() > 40 ? content.substring(0, 40) : content);// 摘要
        }
        param.put("msgCategory", msgType);// 消息分类
        // fileIds is only present when an attachment was uploaded.
        if(fileInfo!=null)
            param.put("fileIds", fileInfo.getId()); // 文件id

        // If another request is still running, this publish is dropped without a message.
        if (isQuerying) return;
        isQuerying = true;

        showLoadingDialog();

        String json = param.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        Callback<BaseResp<Object>> callback = new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                isQuerying = false;
                hideLoadingDialog();

                BaseResp<Object> resp = response.body();
                if (resp == null) {
                    showToast("网络不稳定, 请重试");
                } else if (!resp.success) {
                    showToast(resp.message);
                } else {
                    // On success a toast is shown and the screen closes.
                    queryPublish_success();
                }
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                isQuerying = false;
                hideLoadingDialog();

                showToast("网络不稳定, 请重试");
            }
        };

        RetrofitQuery.getIRetrofit().msg_publish(body).enqueue(callback);
    }

    private void queryPublish_success() {
        showToast("发布成功");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_send_publish;
    }
}
