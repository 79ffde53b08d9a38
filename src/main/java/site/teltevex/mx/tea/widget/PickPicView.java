/*
 * Each addData call appends one file to files and one 70dp square thumbnail, loaded by Glide, to
 * the container. getFiles returns that list in the order the files were added. setFragment must be
 * called before the first tap on the add button, because the click goes through that fragment.
 */
package site.teltevex.mx.tea.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.pick.PickSingleImageActivity;

/**
 * 选择图片: the add button opens PickSingleImageActivity for a result to the fragment set by
 * setFragment; that fragment passes the returned "file_path" to addData, which shows the photo.
 */
public class PickPicView extends FrameLayout {
    private static final int REQUEST_PICK_IMAGE = 1;
    private final LinearLayout ll_container;
    private final List<File> files = new ArrayList<>();
    private Fragment fragment;

    public PickPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pick_pic, this, true);
        ll_container = findViewById(R.id.ll_container);
        // The fragment starts the request, so the result is delivered to the fragment rather than
        // to the host activity.
        findViewById(R.id.iv_add_image).setOnClickListener(v -> fragment.startActivityForResult(
                new Intent(getContext(), PickSingleImageActivity.class), REQUEST_PICK_IMAGE));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void addData(String path) {
        File file = new File(path);
        files.add(file);
        // 70dp, e.g. 210px at density 3, with a right margin of an eighth of that, 26px after
        // integer division.
        int size = (int) (70 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 8;
        ImageView iv_pic = new ImageView(getContext());
        iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ll_container.addView(iv_pic, params);
        Glide.with(this).load(file).into(iv_pic);
    }

    /**
     * This is the same list instance, so callers see later additions.
     */
    public List<File> getFiles() {
        return files;
    }
}
