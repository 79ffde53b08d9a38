/*
 * Binds BagFileOperateActivity's annotated fields and handlers by view id. The constructor finds
 * each view under a root view, stores it on the activity and installs listeners that forward a
 * long press on the file icon, a click on the download button and a click on the back icon to the
 * activity's methods. The three views with listeners are kept here so unbind can detach them, and
 * unbind clears everything and can run only once.
 */
package site.teltevex.mx.tea.activity.bag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class BagFileOperateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private BagFileOperateActivity target;

    /**
     * Views that received listeners, kept only so unbind can remove those listeners.
     */
    private View view7f0901ab;
    private View view7f090089;
    private View view7f0901a2;

    @UiThread
    public BagFileOperateActivity_ViewBinding(BagFileOperateActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, as BaseActivity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BagFileOperateActivity_ViewBinding(final BagFileOperateActivity target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw IllegalStateException, naming the field or method
        // from the description string, when the id is missing or the view has the wrong type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_file_type, "field 'iv_file_type' and method 'onLongClick'");
        target.iv_file_type = Utils.castView(view, R.id.iv_file_type, "field 'iv_file_type'", ImageView.class);
        view7f0901ab = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                target.onLongClick();
                // Returning true consumes the long press, so no click is delivered for the same
                // touch.
                return true;
            }
        });
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
        target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_download_preview, "field 'btn_download_preview' and method 'onClick_downloadPreview'");
        target.btn_download_preview = Utils.castView(view, R.id.btn_download_preview, "field 'btn_download_preview'", Button.class);
        view7f090089 = view;
        // The debouncing listener drops a click that follows another click too closely, which
        // limits repeated download starts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_downloadPreview();
            }
        });
        target.pb_downloading = Utils.findRequiredViewAsType(source, R.id.pb_downloading, "field 'pb_downloading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BagFileOperateActivity target = this.target;
        // A second call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_file_type = null;
        target.tv_file_name = null;
        target.tv_file_size = null;
        target.btn_download_preview = null;
        target.pb_downloading = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        view7f0901ab.setOnLongClickListener(null);
        view7f0901ab = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
