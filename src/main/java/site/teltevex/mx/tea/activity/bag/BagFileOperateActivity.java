/*
 * Shows one class file passed in the start intent and lets the user download it with OkDownload
 * into a per-id cache directory, then open it in the QbSdk file reader. init reads the parcelable
 * model, builds the download task and only then fills the layout; if either step fails it shows a
 * toast and finishes. The task's COMPLETED status from StatusUtil decides whether the single
 * button downloads or previews, both when the layout is built and on each click. A finished
 * download switches the button to preview and opens the file, onDestroy cancels a queued or
 * running task, and a long press on the file icon deletes the cached copy.
 */
package site.teltevex.mx.tea.activity.bag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import java.io.IOException;
import java.util.List;
import java.util.Map;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.ClassFileResp;
import site.teltevex.mx.tea.util.FileUtil;

public class BagFileOperateActivity extends BaseActivity {

    /**
     * Intent extra key that start() writes the ClassFileResp under and init() reads it back from.
     */
    private static final String PARAM_FILE_MODEL = "file_model";
    @BindView(R.id.tv_title)
    TextView tv_title;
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

    @Override
    public int getLayoutId() {
        return R.layout.class_file_operate;
    }

    /**
     * Model from the intent; init() finishes the activity before any other method can use it while
     * it is null.
     */
    private ClassFileResp mFileModel;
    /**
     * Built in initDownloadTask together with cacheFile; both stay null when the file name
     * resolves outside the cache directory.
     */
    private DownloadTask downloadTask;
    private File cacheFile;

    /**
     * The model travels as a Parcelable extra, matching getParcelableExtra in init().
     */
    public static void start(Context context, ClassFileResp mFileModel) {
        Intent i = new Intent(context, BagFileOperateActivity.class);
        i.putExtra(PARAM_FILE_MODEL, mFileModel);
        context.startActivity(i);
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mFileModel = getIntent().getParcelableExtra(PARAM_FILE_MODEL);
        if (mFileModel == null) {
            showToast("参数错误");
            finish();
            return;
        }

        // On its own failure initDownloadTask only leaves downloadTask null, so the null check
        // below is how init() learns of it.
        initDownloadTask();
        if (downloadTask == null) {
            showToast("参数错误");
            finish();
            return;
        }
        // Runs last because it reads both the model and the download task.
        initLayout();
    }

    private void initDownloadTask() {
        String fileName = mFileModel.getName();
        String downloadUrl = NetUrlManager.ensureUrlPath(mFileModel.getFilePath());
        // Each file id gets its own cache directory from FileUtil, so files with the same name but
        // different ids do not overwrite each other.
        File downloadFileDir = new File(FileUtil.getClassFileCacheDir(mContext, mFileModel.getId()));
        File file = new File(downloadFileDir, fileName);
        // A name such as "../x" would resolve outside the cache directory; returning here leaves
        // downloadTask null and init() then closes the activity.
        if (!isInsideDir(file, downloadFileDir)) {
            return;
        }
        cacheFile = file;
        // The file name is set explicitly so the download lands exactly at cacheFile, which
        // doPreview and the long-press delete use; progress callbacks come at most every 100 ms.
        downloadTask = new DownloadTask.Builder(downloadUrl, downloadFileDir)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(100)
                .build();
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator is appended
     * so that a directory "/a/b" does not accept "/a/bc/f": "/a/bc/f" does not start with "/a/b/".
     * A path that cannot be resolved, reported as IOException, counts as outside.
     */
    private static boolean isInsideDir(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            if (!dirPath.endsWith(File.separator)) {
                dirPath += File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    private void initLayout() {
        tv_title.setText(mFileModel.getName());
        iv_file_type.setImageResource(FileUtil.getFileLogoRes(mFileModel.getName()));
        tv_file_name.setText(mFileModel.getName());
        tv_file_size.setText(mFileModel.getSizeDisplayName());

        // The status comes from OkDownload's own records rather than from this activity, so a file
        // finished on an earlier visit shows the preview button at once.
        if (StatusUtil.getStatus(downloadTask) == StatusUtil.Status.COMPLETED) {
            changeLayout_hasDownloaded();
        } else {
            changeLayout_notDownloaded();
        }
    }

    /**
     * Same visibility as the downloaded state; only the label differs, and it includes the size,
     * for example "下载并预览 (2MB)".
     */
    private void changeLayout_notDownloaded() {
        btn_download_preview.setVisibility(View.VISIBLE);
        pb_downloading.setVisibility(View.INVISIBLE);
        btn_download_preview.setText("下载并预览 (" + mFileModel.getSizeDisplayName() + ")");
    }

    private void changeLayout_hasDownloaded() {
        btn_download_preview.setVisibility(View.VISIBLE);
        pb_downloading.setVisibility(View.INVISIBLE);
        btn_download_preview.setText("预览");
    }

    @OnClick(R.id.btn_download_preview)
    void onClick_downloadPreview() {
        // Status is checked again on every click instead of trusting the current label.
        if (StatusUtil.getStatus(downloadTask) == StatusUtil.Status.COMPLETED) {
            doPreview();
        } else {
            startDownload();
        }
    }

    /**
     * Opens cacheFile in the QbSdk file reader; the return code and the callback value are only
     * logged, so the user sees nothing if opening fails.
     */
    private void doPreview() {
        Log.i(TAG, "doPreview: ");
        String filePath = cacheFile.getAbsolutePath();
        Log.i(TAG, "doPreview: filePath= " + filePath);
        int result = QbSdk.openFileReader(mContext, filePath, null,
                s -> Log.i(TAG, "onReceiveValue: s= " + s));
        Log.i(TAG, "doPreview: result= " + result);
    }

    private void startDownload() {
        Log.i(TAG, "startDownload: ");
        // While the download runs the button is hidden, so it cannot be clicked to enqueue again;
        // taskEnd restores it.
        btn_download_preview.setVisibility(View.INVISIBLE);
        pb_downloading.setVisibility(View.VISIBLE);
        // Of these callbacks only taskEnd changes state; the others just log.
        downloadTask.enqueue(new DownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Log.i(TAG, "taskStart: ");
            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {
                Log.i(TAG, "connectTrialStart: ");
            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                Log.i(TAG, "connectTrialEnd: ");
            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
                Log.i(TAG, "downloadFromBeginning: ");
            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
                Log.i(TAG, "downloadFromBreakpoint: ");
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                Log.i(TAG, "connectStart: ");
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                Log.i(TAG, "connectEnd: ");
            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                Log.i(TAG, "fetchStart: ");
            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                Log.i(TAG, "fetchProgress: ");
            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                Log.i(TAG, "fetchEnd: ");
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                Log.i(TAG, "taskEnd: ");
                // taskEnd can still arrive after the activity is gone, for instance after the
                // cancel in onDestroy; returning keeps it from touching unbound views.
                if (isDestroyed()) {
                    return;
                }
                // Every end other than COMPLETED, such as an error or a cancel, brings back the
                // download button so the user can try again.
                if (cause != EndCause.COMPLETED) {
                    changeLayout_notDownloaded();
                    return;
                }
                // Switches the layout back to the preview button and opens the file as soon as
                // the download completes.
                changeLayout_hasDownloaded();
                doPreview();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadTask is null when init() rejected the parameters; only a running or queued task
        // is cancelled, so completed downloads stay on disk.
        if (downloadTask != null) {
            if (StatusUtil.isSameTaskPendingOrRunning(downloadTask)) {
                downloadTask.cancel();
            }
        }
    }

    /**
     * Deletes only the cached file and resets the button label; when no file exists nothing
     * happens and no toast is shown.
     */
    @OnLongClick(R.id.iv_file_type)
    void onLongClick() {
        if (cacheFile.exists()) {
            Log.i(TAG, "onLongClick: delete");
            cacheFile.delete();
            changeLayout_notDownloaded();
            showToast("文件已删除");
        }
    }

}
