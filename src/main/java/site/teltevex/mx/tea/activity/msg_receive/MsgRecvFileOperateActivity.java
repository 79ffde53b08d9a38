/*
 * Lets the user download one attachment and preview it. The FileInfo extra gives a download URL
 * and a cache location derived from the file id. The DownloadTask built from them is shared state
 * that both the layout setup and the button consult. The button starts the download, or, once the
 * task reports COMPLETED, opens the cached file with QbSdk's file reader. A finished download
 * previews straight away, leaving the screen cancels a pending or running download, and a long
 * press deletes the cached copy.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.List;
import java.util.Map;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.util.FileUtil;

public class MsgRecvFileOperateActivity extends BaseActivity {

    private static final String PARAM_FILE_MODEL = "file_model";

    /**
     * Stores fileInfo under PARAM_FILE_MODEL; init finishes the screen when that extra is absent.
     */
    public static void start(Context context, FileInfo fileInfo) {
        Intent intent = new Intent(context, MsgRecvFileOperateActivity.class);
        intent.putExtra(PARAM_FILE_MODEL, fileInfo);
        context.startActivity(intent);
    }

    private FileInfo mFileInfo;

    @BindView(R.id.iv_file_type)
    ImageView iv_file_type;

    @BindView(R.id.tv_file_name)
    TextView tv_file_name;

    @BindView(R.id.tv_file_size)
    TextView tv_file_size;

    @BindView(R.id.btn_download_preview)
    Button btn_download_preview;

    @BindView(R.id.pb_downloading)
    ProgressBar pb_downloading;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private DownloadTask downloadTask;
    /*文件缓存路径*/
    private File cacheFile;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        mFileInfo = intent.getParcelableExtra(PARAM_FILE_MODEL);
        if (mFileInfo == null) {
            showToast("参数错误");
            finish();
            return;
        }

        // Order matters: initLayout asks StatusUtil about downloadTask, so the task has to exist
        // first.
        initDownloadTask();
        initLayout();
    }

    private void initDownloadTask() {
        // Only the last path segment of the original name is kept, so "a/b/report.pdf" is saved as
        // "report.pdf" directly inside the cache directory.
        String fileName = lastPathSegment(mFileInfo.getOriginalName());
        String filePath = NetUrlManager.ensureUrlPath(mFileInfo.getPath());
        File cacheFileDir = new File(FileUtil.getClassFileCacheDir(mContext, mFileInfo.getId()));
        // cacheFile has to match the path the task writes (cacheFileDir plus fileName), because
        // doPreview and the long press use it directly.
        cacheFile = new File(cacheFileDir, fileName);
        Log.i(TAG, "initDownloadTask: url= " + filePath);
        downloadTask = new DownloadTask.Builder(filePath, cacheFileDir)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(100)
                .build();
    }

    private static String lastPathSegment(String name) {
        return new File(name).getName();
    }

    private void initLayout() {
        String fileName = mFileInfo.getOriginalName();
        tv_title.setText(fileName);
        iv_file_type.setImageResource(FileUtil.getFileLogoRes(fileName));
        tv_file_name.setText(fileName);
        String fileSize = mFileInfo.getSize();
        // A size made only of digits goes through FileUtil.sizeFormat; any other text is shown as
        // given.
        if (fileSize.matches("[0-9]+")) {
            fileSize = FileUtil.sizeFormat(Long.parseLong(mFileInfo.getSize()));
        }
        tv_file_size.setText(fileSize);

        // Uses the same status check as the button handler, so the first label matches what a tap
        // will do.
        if (StatusUtil.getStatus(downloadTask) == StatusUtil.Status.COMPLETED) {
            changeLayout_hasDownloaded();
        } else {
            changeLayout_notDownloaded();
        }
    }

    private void changeLayout_notDownloaded() {
        btn_download_preview.setVisibility(View.VISIBLE);
        pb_downloading.setVisibility(View.INVISIBLE);
        String fileSize = mFileInfo.getSize();
        if (fileSize.matches("[0-9]+")) {
            fileSize = FileUtil.sizeFormat(Long.parseLong(mFileInfo.getSize()));
        }
        // The label shows the same formatted size that initLayout put in tv_file_size.
        String text = "下载并预览 (" + fileSize + ")";
        btn_download_preview.setText(text);
    }

    private void changeLayout_hasDownloaded() {
        btn_download_preview.setVisibility(View.VISIBLE);
        pb_downloading.setVisibility(View.INVISIBLE);
        btn_download_preview.setText("预览");

    }

    @OnClick(R.id.btn_download_preview)
    void onClick_downloadPreview() {
        // Status is read at click time rather than stored, so a download that finished after
        // layout leads to preview.
        if (StatusUtil.getStatus(downloadTask) == StatusUtil.Status.COMPLETED) {
            doPreview();
        } else {
            startDownload();
        }
    }

    private void doPreview() {
        Log.i(TAG, "doPreview: ");
        String filePath = cacheFile.getAbsolutePath();
        Log.i(TAG, "doPreview: filePath= " + filePath);
        // The returned code and the callback value are only logged; nothing here reacts to a
        // failed open.
        int result = QbSdk.openFileReader(mContext, filePath, null, s -> Log.i(TAG, "onReceiveValue: s= " + s));
        Log.i(TAG, "doPreview: result= " + result);
    }

    private void startDownload() {
        Log.i(TAG, "startDownload: ");
        // The button stays hidden until taskEnd shows it again, so it cannot enqueue the task a
        // second time while it runs.
        btn_download_preview.setVisibility(View.INVISIBLE);
        pb_downloading.setVisibility(View.VISIBLE);

        downloadTask.enqueue(new DownloadListener() {
            @Override
            public void taskStart(DownloadTask task) {
                Log.i(TAG, "taskStart: ");
            }

            @Override
            public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
                Log.i(TAG, "connectTrialStart: ");
            }

            @Override
            public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
                Log.i(TAG, "connectTrialEnd: ");
            }

            @Override
            public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
                Log.i(TAG, "downloadFromBeginning: ");
            }

            @Override
            public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
                Log.i(TAG, "downloadFromBreakpoint: ");
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                Log.i(TAG, "connectStart: ");
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                Log.i(TAG, "connectEnd: ");
            }

            @Override
            public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
                Log.i(TAG, "fetchStart: ");
            }

            @Override
            public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
                Log.i(TAG, "fetchProgress: ");
            }

            @Override
            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
                Log.i(TAG, "fetchEnd: ");
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
                Log.i(TAG, "taskEnd: cause= " + cause);
                // Causes other than ERROR and COMPLETED, such as CANCELED, leave the layout as it
                // is.
                if (cause == EndCause.ERROR) {
                    showToast("下载失败");
                    changeLayout_notDownloaded();
                } else if (cause == EndCause.COMPLETED) {
                    // the whole file, not one block of it
                    changeLayout_hasDownloaded();
                    // A finished download opens the preview without a second tap.
                    doPreview();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a task that is still pending or running; a finished or never-started task
        // is left alone.
        if (downloadTask != null && StatusUtil.isSameTaskPendingOrRunning(downloadTask)) {
            downloadTask.cancel();
        }
    }

    /**
     * A long press removes the cached copy and resets the button to its download label; it does
     * nothing when no cached file exists.
     */
    @OnLongClick(2131296683)
    void onLongClick() {
        if (cacheFile.exists()) {
            Log.i(TAG, "onLongClick: delete");
            cacheFile.delete();
            changeLayout_notDownloaded();
            showToast("文件已删除");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_recv_file_operate;
    }
}
