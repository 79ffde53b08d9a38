/*
 * Runs downloads through the system DownloadManager and announces each finished file with a
 * broadcast. Requests arrive either as a broadcast or as a start intent, and the same inner
 * receiver handles both. It saves the URL into the app's external downloads folder and records the
 * task id with its target path. When the system reports a completed id that is found in that map,
 * the entry is removed and an ACTION_FIELD_READY broadcast carries the path, a storage root and
 * the file extension. The map is held only in memory, so completions for tasks queued by an
 * earlier instance are ignored.
 */
package site.teltevex.mx.tea.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DownloadService extends Service {

    public static final String ACTION_NEW_DOWNLOAD_TASK = "mx.intent.action.NEW_DOWNLOAD_TASK";
    public static final String ACTION_FIELD_READY = "mx.intent.action.FIELD_READY";

    private DownloadTaskReceiver downloadTaskReceiver;
    private DownloadManager downloadManager;

    /**
     * Entries are removed when their completion arrives, so each queued id yields at most one
     * ready broadcast.
     */
    private final Map<Long, String> paths = new HashMap<>(); // 每个下载任务 id 对应的文件完整路径


    @Override
    public void onCreate() {
        super.onCreate();
        downloadTaskReceiver = new DownloadTaskReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NEW_DOWNLOAD_TASK);
        // Only this app asks for downloads; the completion comes from the system's download
        // provider, another app.
        ContextCompat.registerReceiver(this, downloadTaskReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, downloadTaskReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The one receiver instance was registered for two filters, and a single unregister
        // removes both registrations.
        unregisterReceiver(downloadTaskReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A start intent reuses the receiver logic, so one carrying ACTION_NEW_DOWNLOAD_TASK
            // with the url and field extras queues a download just like the broadcast does.
            downloadTaskReceiver.onReceive(this, intent);
        }
        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // brings a null intent, which the check above skips.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class DownloadTaskReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_NEW_DOWNLOAD_TASK.equals(action)) {
                String url = intent.getStringExtra("url");
                // The file name comes from the "field" extra; both extras must be present or
                // nothing is queued.
                String fileName = intent.getStringExtra("field");
                if (url != null && fileName != null) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setAllowedOverRoaming(false);
                    //设置通知栏的标题
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    request.setTitle("文件下载中");
                    request.setDescription("请稍后");
                    request.setVisibleInDownloadsUi(true);
                    //设置下载的路径
                    File downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File file = new File(downloadDir, fileName);
                    // Rejects names such as "../x" that resolve outside the downloads folder; such
                    // a request is dropped without any notice.
                    if (!isInsideDir(downloadDir, file)) {
                        return;
                    }
                    request.setDestinationUri(Uri.fromFile(file));
                    //获取DownloadManager
                    if (downloadManager == null) {
                        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    }
                    if (downloadManager != null) {
                        //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，
                        //通过该id可以取消任务，重启任务、获取下载的文件等等
                        paths.put(downloadManager.enqueue(request), file.getAbsolutePath());
                    }
                }
            } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // -1 is used when the extra is missing, and it matches no queued id.
                String path = paths.remove(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
                // a download this service did not ask for, or asked for before it was restarted
                if (path == null) {
                    return;
                }
                Intent newIntent = new Intent();
                newIntent.setAction(ACTION_FIELD_READY);
                newIntent.putExtra("filePath", path);
                // tempPath is the shared external storage root, not the folder the file was
                // written to.
                newIntent.putExtra("tempPath", Environment.getExternalStorageDirectory().getPath());
                newIntent.putExtra("format", parseFormat(path));
                sendBroadcast(newIntent);
            }
        }

        /**
         * Canonical paths resolve ".." and symbolic links, and the trailing separator keeps a
         * sibling such as "Download2" from matching "Download"; any I/O error counts as outside.
         */
        private boolean isInsideDir(File dir, File file) {
            try {
                String base = (dir != null ? dir : new File("")).getCanonicalPath();
                String target = file.getCanonicalPath();
                return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Returns the text after the last dot only when that dot lies in the final path component,
         * e.g. "/a/b.pdf" gives "pdf" and "/a.b/c" gives "".
         */
        private String parseFormat(String path) {
            String format = "";
            int i = path.lastIndexOf(".");
            if (i > path.lastIndexOf(File.separatorChar)) {
                format = path.substring(i + 1);
            }
            return format;
        }
    }
}
