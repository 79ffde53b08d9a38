package site.teltevex.mx.tea.activity.clazz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class ClassFilePreviewActivity extends BaseActivity {
    public static final String PARAM_FILE_ID = "file_id";
    public static final String PARAM_FILE_PATH = "file_path";
    public static void start(Context ctx, String fileId, String filePath) {
        Intent i = new Intent(ctx, ClassFilePreviewActivity.class);
        i.putExtra(PARAM_FILE_ID, fileId);
        i.putExtra(PARAM_FILE_PATH, filePath);
        ctx.startActivity(i);
    }

    @BindView(R.id.webView)
    WebView webView;

    private String mFileId;
    private String mFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mFileId = getIntent().getStringExtra(PARAM_FILE_ID);
        mFilePath = getIntent().getStringExtra(PARAM_FILE_PATH);
        // A null or empty value for either extra finishes the screen before the WebView is
        // touched.
        if(TextUtils.isEmpty(mFileId)
                || TextUtils.isEmpty(mFilePath)) {
            showToast("参数错误");
            finish();
            return;
        }

        initWebView();
    }

    private void initWebView() {
        webView.loadUrl("file://" + mFilePath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_file_preview;
    }
}
