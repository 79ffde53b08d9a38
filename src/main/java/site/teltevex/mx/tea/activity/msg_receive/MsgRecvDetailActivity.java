/*
 * Shows one received message on its own screen. The message arrives as a Parcelable extra, its
 * category picks the toolbar title, and the body is handed to MsgRecvDetailContentFragment, which
 * gets the same object through its arguments. The start helper is the expected entry point,
 * because init closes the screen when the extra is missing.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.model.net.MsgResp;

public class MsgRecvDetailActivity extends BaseActivity {

    private static final String PARAM_MSG = "msg";

    private MsgResp msgResp;

    private MsgRecvDetailContentFragment contentFragment;

    /**
     * Stores msgResp under PARAM_MSG, the only key init reads.
     */
    public static void start(Context context, MsgResp msgResp) {
        Intent intent = new Intent(context, MsgRecvDetailActivity.class);
        intent.putExtra(PARAM_MSG, msgResp);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        Intent intent = getIntent();
        msgResp = intent.getParcelableExtra(PARAM_MSG);
        // A missing extra ends the screen before init_title and showDetailPage run, so neither of
        // them checks msgResp for null.
        if (msgResp == null){
            showToast("参数错误");
            finish();
            return;
        }

        init_title();
        showDetailPage();
    }

    private void init_title() {
        // Stays 0 when the category is null or not an integer, and 0 falls to the default title.
        // For example "3" takes case 3, while "abc" takes the default.
        int msgCategory = 0;
        try {
            msgCategory = Integer.parseInt(msgResp.getMsgCategory());
        }catch (Exception e){
            Log.w(TAG, "init_title: " + e.getMessage());
        }
        String title = "";
        switch (msgCategory){
            case 1:
                title = "通知详情";
                break;
            case 2:
                title = "公告详情";
                break;
            case 3:
                title = "新闻详情";
                break;
            case 4:
                title = "问卷详情";
                break;
            case 5:
                title = "告知单详情";
                break;
            default:
                title = "消息详情";
                break;
        }
        tv_title.setText(title);
    }

    private void showDetailPage(){
        // Reuses an existing fragment instance; replace swaps out whatever already sits in
        // fl_content.
        if (contentFragment == null) {
            contentFragment = MsgRecvDetailContentFragment.getInstance(msgResp);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, contentFragment)
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_recv_detail;
    }
}
