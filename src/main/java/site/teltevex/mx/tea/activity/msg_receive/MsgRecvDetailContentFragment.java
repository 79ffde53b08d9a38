/*
 * Shows the body of one received message: the title, a time-and-sender line, HTML content in a
 * WebView, the first attachment, a signature area and the sender's chat contact. When the message
 * needs a signature and has none, tapping the prompt opens a signature pad. The drawn file is
 * uploaded first, and its returned id is then linked to the message through msg_addSign. On
 * success the image is shown and a MSG_HAS_SIGNED event is posted for MsgRecvListFragment. Each
 * async callback checks getView() before it touches any view.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.dialog.SignaturePadDialog;
import site.teltevex.mx.tea.manager.CommonRequestManager;
import site.teltevex.mx.tea.manager.ImChatManager;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.ImUserInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.MsgResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.view.PickFileView;

public class MsgRecvDetailContentFragment extends BaseFragment {

    private static final String PARAM_MSG = "msg";

    private MsgResp msgResp;

    /**
     * Passes the message through fragment arguments, and init reads it back from the Bundle once
     * the view exists.
     */
    public static MsgRecvDetailContentFragment getInstance(MsgResp msgResp){
        MsgRecvDetailContentFragment fragment = new MsgRecvDetailContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_MSG, msgResp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_extra)
    TextView tv_extra;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tv_attachment)
    TextView tv_attachment;

    @BindView(R.id.pickFileView)
    PickFileView pickFileView;

    @BindView(R.id.fl_sign)
    FrameLayout fl_sign;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.iv_sign)
    ImageView iv_sign;

    @BindView(R.id.iv_user_portrait)
    ImageView iv_user_portrait;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * If the arguments or the message are missing, all views keep their layout defaults and
     * initView never runs.
     */
    private void init(){
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        msgResp = args.getParcelable(PARAM_MSG);
        if (msgResp == null){
            return;
        }
        initView();
    }

    private void initView() {
        tv_title.setText(msgResp.getTitle());
        StringBuilder extra = new StringBuilder();
        String displayTime = msgResp.getCreateTime();
        // A time made only of digits is taken as epoch milliseconds and reformatted as MM-dd HH:mm
        // in the device time zone. Any other string is shown unchanged.
        if (displayTime.matches("[0-9]+")){
            long createTime = Long.parseLong(displayTime);
            displayTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(createTime));
        }
        extra.append(displayTime).append(" ").append(msgResp.getCreateByName());
        tv_extra.setText(extra.toString());

        String msgContent = msgResp.getMsgContent();
        // In a Java regex "\\n" matches a newline, so plain line breaks become <br> tags and still
        // show once the content is loaded as text/html.
        msgContent = msgContent.replaceAll("\\n", "<br>");
        webView.loadDataWithBaseURL(null, msgContent, "text/html", "utf-8", null);

        if (msgResp.getFileList() != null
                && msgResp.getFileList().size() > 0) {
            tv_attachment.setVisibility(View.VISIBLE);
            pickFileView.setVisibility(View.VISIBLE);
            // Only the first attachment is displayed, even when the list holds several.
            FileInfo fileInfo = msgResp.getFileList().get(0);
            pickFileView.setRemoteFile(fileInfo);
        }
        else{
            tv_attachment.setVisibility(View.GONE);
            pickFileView.setVisibility(View.GONE);
        }

        // A sign value of 1 marks a message that needs a signature. An existing signFilePath shows
        // the stored image; otherwise the tappable prompt is shown. Any other value hides the
        // whole fl_sign area.
        if (msgResp.getSign() == 1) {
            if (msgResp.getSignFilePath() != null){
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                String signPath = NetUrlManager.ensureUrlPath(msgResp.getSignFilePath());
                Glide.with(mContext).load(signPath).into(iv_sign);
            }
            else {
                tv_sign.setVisibility(View.VISIBLE);
                iv_sign.setVisibility(View.GONE);
            }
        }
        else {
            fl_sign.setVisibility(View.GONE);
        }

        // With no IM user, the portrait and name keep their layout defaults; nothing else in
        // initView follows this point.
        ImUserInfo imUserInfo = msgResp.getImUser();
        if (imUserInfo == null) {
            return;
        }
        // A null portrait path skips Glide entirely; the error drawable covers only failed loads.
        if (imUserInfo.getUserPortrait() != null) {
            String portraitUrl = NetUrlManager.ensureUrlPath(imUserInfo.getUserPortrait());
            Glide.with(mContext)
                    .load(portraitUrl)
                    .error(R.mipmap.img_portrait_tea_69)
                    .into(iv_user_portrait);
        }
        tv_user_name.setText(imUserInfo.getUserName());
    }

    @OnClick(R.id.tv_sign)
    void onClick_sign(){
        // The pad returns the drawn image file. Uploading it is the first of two requests, and the
        // second links the uploaded file to this message.
        new SignaturePadDialog(new SignaturePadDialog.Signature() {
            @Override
            public void finish(File file) {
                showLoadingDialog();
                CommonRequestManager.getInstance().requestUploadFile(
                        CommonRequestManager.FILE_TYPE_MSG_SIGN,
                        file,
                        (success, message, fileInfo) -> {
                            // The view may be gone by the time the upload finishes, so the
                            // callback stops before touching any view.
                            if (getView() == null) return;
                            hideLoadingDialog();
                            if (!success) {
                                showToast(message);
                                return;
                            }
                            queryAddSignature(fileInfo);
                        });
            }
        }).show(getFragmentManager(), "signature");
    }

    /**
     * Stops a second msg_addSign call from starting while one is in flight. Both callbacks clear
     * it before the getView check, so a detached fragment cannot leave it set.
     */
    private boolean isQuerying;

    private void queryAddSignature(FileInfo fileInfo) {
        if (isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();

        JSONObject requestObject = new JSONObject();
        // annId is this message's id and fileId is the uploaded signature's id, sent together as a
        // JSON body.
        requestObject.put("annId", msgResp.getId());
        requestObject.put("fileId", fileInfo.getId());
        String requestData = requestObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestData);

        RetrofitQuery.getIRetrofit()
                .msg_addSign(body)
                .enqueue(new Callback<BaseResp<Object>>() {
                    @Override
                    public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                        isQuerying = false;
                        if (getView() == null) return;
                        hideLoadingDialog();
                        BaseResp<Object> baseResp = response.body();
                        // Retrofit gives a null body for a non-2xx status, and that case gets the
                        // same toast as a network failure.
                        if (baseResp == null) {
                            showToast("网络不稳定, 请重试");
                            return;
                        }
                        if (!baseResp.success) {
                            showToast(baseResp.message);
                            return;
                        }
                        queryAddSignature_success(fileInfo);
                    }

                    @Override
                    public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                        isQuerying = false;
                        if (getView() == null) return;
                        hideLoadingDialog();
                        showToast("网络不稳定, 请重试");
                    }
                });
    }

    /**
     * Swaps the prompt for the uploaded image in place instead of reloading the message.
     */
    private void queryAddSignature_success(FileInfo fileInfo) {
        showToast("上传成功");
        tv_sign.setVisibility(View.GONE);
        iv_sign.setVisibility(View.VISIBLE);
        String signPath = NetUrlManager.ensureUrlPath(fileInfo.getPath());
        Glide.with(mContext).load(signPath).into(iv_sign);

        // Addressed to MsgRecvListFragment with a null payload, so the list can update its signed
        // state.
        EventBusModel eventBusModel = new EventBusModel(MsgRecvListFragment.class, EventConst.MSG_HAS_SIGNED, null);
        EventBus.getDefault().post(eventBusModel);
    }

    @OnClick(R.id.tv_user_contact)
    void onClick_contact(){
        ImUserInfo imUserInfo = msgResp.getImUser();
        // No chat is started without a user id.
        if (imUserInfo == null || imUserInfo.getUserId() == null) {
            return;
        }
        ImChatManager.getInstance().startChat(mContext, imUserInfo.getUserId(), imUserInfo.getUserName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_recv_detail_content;
    }


}
