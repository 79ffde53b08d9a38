/*
 * The view starts in the add state, and showFile switches it to the file row for good, since
 * nothing shows the add row again. getLocalFile returns the last picked file, or null before any
 * pick.
 */
package site.teltevex.mx.tea.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvFileOperateActivity;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.util.FileUtil;

/**
 * 附件: shows a remote file set by setRemoteFile, which opens in MsgRecvFileOperateActivity.
 * Without one it offers to pick a local file: PickFileActivity answers its host activity under
 * REQUEST_PICK_FILE, and the activity passes that result to onActivityResult.
 */
public class PickFileView extends FrameLayout {
    /**
     * onActivityResult takes only results that carry this code, the OK result code and non-null
     * data; it ignores all others.
     */
    private static final int REQUEST_PICK_FILE = 1001;
    private final View rl_add_file;
    private final View rl_file_info;
    private final ImageView iv_file_logo;
    private final TextView tv_file_name;
    private final TextView tv_file_size;
    private FileInfo remoteFile;
    private File localFile;

    public PickFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pick_file, this);
        rl_add_file = findViewById(R.id.rl_add_file);
        rl_file_info = findViewById(R.id.rl_file_info);
        iv_file_logo = findViewById(R.id.iv_file_logo);
        tv_file_name = findViewById(R.id.tv_file_name);
        tv_file_size = findViewById(R.id.tv_file_size);
        rl_add_file.setVisibility(VISIBLE);
        rl_file_info.setVisibility(GONE);
        rl_add_file.setOnClickListener(v -> pickLocalFile());
        // remoteFile is never cleared, so once it is set, a tap opens it even after a local file
        // has been picked and shown.
        rl_file_info.setOnClickListener(v -> {
            if (remoteFile != null) {
                MsgRecvFileOperateActivity.start(getContext(), remoteFile);
            } else {
                pickLocalFile();
            }
        });
    }

    private void pickLocalFile() {
        // The view's context must be an Activity, or the cast below throws ClassCastException; the
        // result goes to that activity, not to a fragment.
        Intent intent = new Intent(getContext(), PickFileActivity.class);
        ((Activity) getContext()).startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    public void setRemoteFile(FileInfo fileInfo) {
        remoteFile = fileInfo;
        String fileSize = fileInfo.getSize();
        // Only an all-digit size is formatted: "2048" goes through FileUtil.sizeFormat, while null
        // or an already formatted size is shown as it is. A digit string beyond the long range
        // makes parseLong throw.
        if (fileSize != null && fileSize.matches("[0-9]+")) {
            fileSize = FileUtil.sizeFormat(Long.parseLong(fileSize));
        }
        showFile(fileInfo.getOriginalName(), fileSize);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK && data != null) {
            // The result must carry a path under RESULT_FILE_PATH. File.length gives 0 for a
            // missing file, so such a file shows a size of zero.
            localFile = new File(data.getStringExtra(PickFileActivity.RESULT_FILE_PATH));
            showFile(localFile.getName(), FileUtil.sizeFormat(localFile.length()));
        }
    }

    public File getLocalFile() {
        return localFile;
    }

    private void showFile(String fileName, String fileSize) {
        rl_add_file.setVisibility(GONE);
        rl_file_info.setVisibility(VISIBLE);
        iv_file_logo.setImageResource(FileUtil.getFileLogoRes(fileName));
        tv_file_name.setText(fileName);
        tv_file_size.setText(fileSize);
    }
}
