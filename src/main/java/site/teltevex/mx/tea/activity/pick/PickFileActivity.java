/*
 * Lets the user walk the directories below external storage and pick one file after confirming it
 * in a dialog. initRecyclerView gives PickFileAdapter one shared list. changeDir refills that same
 * list in place and tells the adapter to redraw, so the list object must never be replaced. A row
 * click reaches onItemClick, which goes into a directory or opens the confirm dialog for a file.
 * Only the dialog's right button calls pickFile, which sets the result and closes the screen.
 */
package site.teltevex.mx.tea.activity.pick;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.dialog.ConfirmDialog;

/**
 * Browses the file system starting at the external storage root. A picked file's absolute path
 * is returned under RESULT_FILE_PATH with RESULT_OK, and exiting returns RESULT_CANCELED with no data.
 */
public class PickFileActivity extends BaseActivity {
    public static final String RESULT_FILE_PATH = "file_path";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the same instance the adapter reads, and changeDir clears and refills it rather than
     * assigning a new list.
     */
    private List<File> dataList;
    /**
     * Holds the directory whose entries are shown; changeDir sets it and the back button compares
     * it against the storage root.
     */
    private File currentDir;

    @OnClick(R.id.iv_exit)
    void onClick_exit() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        // It stops the back button from going above the external storage root.
        if (currentDir.equals(Environment.getExternalStorageDirectory())) {
            showToast("已经是最上级目录");
            return;
        }
        changeDir(currentDir.getParentFile());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Must run before changeDir, which fills dataList and calls notifyDataSetChanged on the
        // adapter set up here.
        initRecyclerView();
        changeDir(Environment.getExternalStorageDirectory());
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        PickFileAdapter adapter = new PickFileAdapter();
        adapter.setDataList(dataList);
        adapter.setOnPositionClickListener((View view, int position) -> {
            onItemClick(dataList.get(position));
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void onItemClick(File file) {
        Log.i(TAG, "onItemClick: " + file.getName());
        if (file.isDirectory()) {
            changeDir(file);
        } else {
            pickFile_confirm(file);
        }
    }

    private void pickFile_confirm(File file) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle("提示");
        dialog.setContent("确定选择这个文件: " + file.getName());
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setRightClickListener((View view) -> pickFile(file));
        dialog.show(getSupportFragmentManager(), "confirm");
    }

    private void pickFile(File file) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_FILE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void changeDir(File dir) {
        currentDir = dir;
        dataList.clear();
        // listFiles returns null when the directory cannot be read, which leaves the listing empty
        // instead of failing.
        File[] files = currentDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Names starting with a dot are skipped, so hidden files and folders never appear.
                if (!file.getName().startsWith(".")) {
                    dataList.add(file);
                }
            }
        }
        // File compares by path string, so folders and files are mixed together and the order is
        // case sensitive, e.g. B.txt sorts before a.txt because 'B' is 66 and 'a' is 97.
        Collections.sort(dataList);
        tv_title.setText(currentDir.getName());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pick_file;
    }
}
