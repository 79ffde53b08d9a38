/*
 * Shows one class file passed in as a parcelable model, downloads it with OkDownload into a cache
 * directory chosen by the file's id, opens it in the QbSdk file reader, and can ask the server to
 * save it to the bag. init() checks the model and that the file name stays inside the cache
 * directory, then builds the download task before initLayout(), which reads the task's status to
 * pick the button label. The download button previews when StatusUtil reports the task COMPLETED
 * and downloads otherwise, and taskEnd previews on its own after a successful download. A long
 * press on the file icon deletes the cached copy, and onDestroy cancels a pending or running
 * download.
 */
package site.teltevex.mx.tea.activity.clazz;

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

import com.alibaba.fastjson.JSONObject;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.ClassFileResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.util.FileUtil;

public class ClassFileOperateActivity extends BaseActivity {
    /**
     * Intent extra key under which start() stores the file model and init() reads it back with
     * getParcelableExtra.
     */
    private static final String PARAM_FILE_MODEL = "file_model";

    /**
     * Launches this screen for one file; a missing extra is caught in init(), which closes the
     * screen.
     */
    public static void start(Context ctx, ClassFileResp fileModel) {
        Intent i = new Intent(ctx, ClassFileOperateActivity.class);
        i.putExtra(PARAM_FILE_MODEL, fileModel);
        ctx.startActivity(i);
    }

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

    private ClassFileResp mFileModel;
    /**
     * Built once in initDownloadTask(); its status drives initLayout() and every click on the
     * download button, and onDestroy() cancels it while pending or running.
     */
    private DownloadTask downloadTask;
    /**
     * Where the task writes the file, the cache directory plus the model's name, used by
     * doPreview() and the long-press delete.
     */
    private File cacheFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Order matters: a null model or a name that resolves outside the cache directory finishes the
     * screen before any task or view is touched, which leaves downloadTask null for onDestroy().
     */
    private void init() {
        mFileModel = getIntent().getParcelableExtra(PARAM_FILE_MODEL);
        if(mFileModel == null) {
            showToast("参数错误");
            finish();
            return;
        }

        File targetDir =
                new File(FileUtil.getClassFileCacheDir(mContext,
                        mFileModel.getId()));
        // The name is joined to the directory exactly as initDownloadTask() joins it, so a name
        // such as "../other.pdf" that would place the download elsewhere is refused here.
        if (!isInsideDir(targetDir, new File(targetDir, mFileModel.getName()))) {
            showToast("参数错误");
            finish();
            return;
        }

        // initLayout() asks StatusUtil about downloadTask, so the task has to exist first.
        initDownloadTask();

        initLayout();
    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links, so the check looks at
     * where the file really lands; if either path cannot be resolved the answer is false and
     * init() closes the screen.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended before the prefix test so a sibling directory sharing the
            // prefix does not pass: with base /cache/12, the path /cache/123/a.pdf fails against
            // /cache/12/ while /cache/12/a.pdf passes; a path equal to the directory itself also
            // fails.
            return path.startsWith(base.endsWith(File.separator)
                    ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The task downloads into the cache directory under the model's name, and cacheFile is built
     * from the same directory and name, so preview and delete point at the task's output.
     */
    private void initDownloadTask() {
        String fileName = mFileModel.getName();
        String fileUrl =
                NetUrlManager.ensureUrlPath(mFileModel.getFilePath());

        File cacheDir =
                new File(FileUtil.getClassFileCacheDir(mContext,
                        mFileModel.getId()));
        cacheFile = new File(cacheDir, fileName);
        downloadTask = new DownloadTask.Builder(fileUrl, cacheDir)
                .setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(100)   // callback: 100ms
                .build();
    }

    private void initLayout() {
        tv_title.setText(mFileModel.getName());
        iv_file_type.setImageResource(FileUtil.getFileLogoRes(mFileModel.getName()));
        tv_file_name.setText(mFileModel.getName());
        tv_file_size.setText(mFileModel.getSizeDisplayName());

        // Status is asked fresh from StatusUtil, so a copy already downloaded on an earlier visit
        // gets the preview label straight away.
        StatusUtil.Status st = StatusUtil.getStatus(downloadTask);
        if (st == StatusUtil.Status.COMPLETED) {
            changeLayout_hasDownloaded();
        } else {
            changeLayout_notDownloaded();
        }
    }

    /**
     * Used when no finished copy is known, after a failed or cancelled download and after the
     * long-press delete; the label carries the size text from the model.
     */
    private void changeLayout_notDownloaded() {
        btn_download_preview.setVisibility(View.VISIBLE);
        pb_downloading.setVisibility(View.INVISIBLE);
        btn_download_preview.setText("下载并预览 (" +
                mFileModel.getSizeDisplayName() + ")");
    }

    private void changeLayout_hasDownloaded() {
        btn_download_preview.setVisibility(View.VISIBLE);
        pb_downloading.setVisibility(View.INVISIBLE);
        btn_download_preview.setText("预览");
    }

    @OnClick(R.id.btn_download_preview)
    void onClick_downloadPreview() {
        // Rechecks the status on each click rather than trusting the label, so the choice follows
        // the task's current state.
        StatusUtil.Status st = StatusUtil.getStatus(downloadTask);
        if (st == StatusUtil.Status.COMPLETED) {
            doPreview();
        } else {
            startDownload();
        }
    }

    /**
     * Opens the cached file with QbSdk's file reader; the returned code and the callback value are
     * only logged, so the user sees nothing extra if the reader cannot open it.
     */
    private void doPreview() {
        Log.i(TAG, "doPreview: ");

        String filePath = cacheFile.getAbsolutePath();
        Log.i(TAG, "doPreview: filePath= " + filePath);

        int result = QbSdk.openFileReader(mContext, filePath, null,
                s -> Log.i(TAG, "onReceiveValue: s= " + s));
        Log.i(TAG, "doPreview: result= " + result);
    }

    /**
     * Hiding the button while the progress bar shows keeps the download from being enqueued twice;
     * taskEnd brings the button back on every outcome.
     */
    private void startDownload() {
        Log.i(TAG, "startDownload: ");

        btn_download_preview.setVisibility(View.INVISIBLE);
        pb_downloading.setVisibility(View.VISIBLE);

        // Of these listener callbacks only taskEnd changes any state; the rest only log.
        downloadTask.enqueue(new DownloadListener() {
            @Override
            public void taskStart(DownloadTask task) {
                Log.i(TAG, "taskStart: ");
            }

            @Override
            public void connectTrialStart(DownloadTask task,
                                          Map<String, List<String>> requestHeaderFields) {
                Log.i(TAG, "connectTrialStart: ");
            }

            @Override
            public void connectTrialEnd(DownloadTask task,
                                        int responseCode,
                                        Map<String, List<String>> responseHeaderFields) {
                Log.i(TAG, "connectTrialEnd: ");
            }

            @Override
            public void downloadFromBeginning(DownloadTask task,
                                              BreakpointInfo info,
                                              ResumeFailedCause cause) {
                Log.i(TAG, "downloadFromBeginning: ");
            }

            @Override
            public void downloadFromBreakpoint(DownloadTask task,
                                               BreakpointInfo info) {
                Log.i(TAG, "downloadFromBreakpoint: ");
            }

            @Override
            public void connectStart(DownloadTask task,
                                     int blockIndex,
                                     Map<String, List<String>> requestHeaderFields) {
                Log.i(TAG, "connectStart: ");
            }

            @Override
            public void connectEnd(DownloadTask task,
                                   int blockIndex,
                                   int responseCode,
                                   Map<String, List<String>> responseHeaderFields) {
                Log.i(TAG, "connectEnd: ");
            }

            @Override
            public void fetchStart(DownloadTask task,
                                   int blockIndex,
                                   long contentLength) {
                Log.i(TAG, "fetchStart: ");
            }

            @Override
            public void fetchProgress(DownloadTask task,
                                      int blockIndex,
                                      long increaseBytes) {
                Log.i(TAG, "fetchProgress: ");
            }

            @Override
            public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
                Log.i(TAG, "fetchEnd: ");
            }

            @Override
            public void taskEnd(DownloadTask task,
                                EndCause cause,
                                Exception realCause) {
                Log.i(TAG, "taskEnd: ");
                // The download can end after the screen has been destroyed, when its views must no
                // longer be updated.
                if (isDestroyed()) return;
                // Any end other than COMPLETED, such as a cancel or an error, restores the
                // download label so the user can try again.
                if (cause != EndCause.COMPLETED) {
                    changeLayout_notDownloaded();
                    return;
                }

                changeLayout_hasDownloaded();

                // auto preview
                doPreview();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // downloadTask is null when init() closed the screen early. A running or queued download
        // is cancelled so it does not go on for a screen that is gone.
        if (downloadTask != null) {
            if (StatusUtil.isSameTaskPendingOrRunning(downloadTask)) {
                downloadTask.cancel();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_file_operate;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @OnClick(R.id.btn_save_to_bag)
    void onClick_saveToBag() {
        querySaveToBag();
    }

    /**
     * Stays set for the whole of one save request so repeated taps send it only once; both
     * callbacks clear it.
     */
    private boolean isQuerying;
    private void querySaveToBag() {
        if(isQuerying) return;
        isQuerying = true;
        showLoadingDialog();

        // The JSON body carries the file's id and its parent id, with coverFlag sent as 0.
        JSONObject paramsObj = new JSONObject();
        paramsObj.put("coverFlag", 0);
        paramsObj.put("fileId", mFileModel.getId());
        paramsObj.put("parentId", mFileModel.getParentId());
        String paramsJsonStr = paramsObj.toString();

        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"), paramsJsonStr);

        Call<BaseResp<Object>> call =
                RetrofitQuery.getIRetrofit().bag_saveFile(body);

        call.enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call,
                                   Response<BaseResp<Object>> response) {
                Log.i(TAG, "onResponse: ");
                // Cleared before the destroyed check so the flag is reset even when the screen is
                // already gone.
                isQuerying = false;
                if(isDestroyed()) return;
                hideLoadingDialog();

                // Retrofit returns a null body for a non-2xx reply, which gets the same retry
                // toast as a failed call.
                BaseResp<Object> body = response.body();
                if(body == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }

                // A parsed reply with success false shows the server's own message instead.
                if(!body.success) {
                    showToast(body.message);
                    return;
                }

                querySaveToBag_success();
            }

            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                isQuerying = false;
                if(isDestroyed()) return;
                hideLoadingDialog();

                showToast("网络不稳定, 请重试");
            }
        });
    }

    private void querySaveToBag_success() {
        showToast("保存成功");
    }

    @OnLongClick(R.id.iv_file_type)
    void onLongClick() {
        // Deletes only when the cached copy exists, then resets the button; the next click asks
        // StatusUtil again to decide between preview and download.
        if(cacheFile.exists()) {
            Log.i(TAG, "onLongClick: delete");

            cacheFile.delete();
            changeLayout_notDownloaded();
            showToast("文件已删除");
        }
    }

}
