// Stand-in for Material File Picker's (com.nbsp.materialfilepicker) picker screen. It lists a
// folder of external storage through the "arg_filter" extra, titled by "arg_title", with a close
// button when "arg_closeable" is set; a tapped folder opens, a tapped file comes back as RESULT_OK
// with its path in "result_file_path".
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nbsp.materialfilepicker.filter.FileFilter;

import java.io.File;
import java.util.Arrays;

public class FilePickerActivity extends Activity {
    private final File root = Environment.getExternalStorageDirectory();
    private FileFilter filter;
    private File folder;
    private TextView pathView;
    private ArrayAdapter<String> adapter;
    private File[] files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = (FileFilter) getIntent().getSerializableExtra("arg_filter");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("arg_title"));
        title.setTextSize(18);
        title.setPadding(32, 24, 32, 24);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (getIntent().getBooleanExtra("arg_closeable", false)) {
            TextView close = new TextView(this);
            close.setText("关闭");
            close.setPadding(32, 24, 32, 24);
            close.setOnClickListener(v -> finish());
            bar.addView(close);
        }
        layout.addView(bar);
        pathView = new TextView(this);
        pathView.setPadding(32, 0, 32, 16);
        layout.addView(pathView);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(files[position]));
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        // Always opens external storage first; Material File Picker can be given another start
        // folder.
        open(root);
    }

    private void open(File file) {
        if (file.isDirectory()) {
            folder = file;
            File[] listed = file.listFiles(filter);
            files = listed == null ? new File[0] : listed;
            // Sorts folders and files together by path here, while Material File Picker lists
            // folders first.
            Arrays.sort(files);
            pathView.setText(file.getPath());
            adapter.clear();
            for (File f : files) {
                adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result_file_path", file.getPath()));
            finish();
        }
    }

    /**
     * Back goes up one folder, and leaves the picker at the top one.
     */
    @Override
    public void onBackPressed() {
        if (folder.equals(root)) {
            super.onBackPressed();
        } else {
            open(folder.getParentFile());
        }
    }
}
