/*
 * Wires ClassScheduleActivity's views and click handlers when constructed, and undoes that wiring
 * in unbind. The constructor looks up each required view in the source tree, stores it into the
 * activity's fields, and attaches debouncing click listeners that forward to the activity's
 * handler methods. The three views that get listeners are also kept in this object's fields so
 * that unbind can detach them. unbind may run only once, because the first call clears target and
 * a second call throws.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PinchImageView;

public class ClassScheduleActivity_ViewBinding implements Unbinder {
  private ClassScheduleActivity target;

  private View view7f0904ba;

  private View view7f0901a2;

  private View view7f0904db;

  public ClassScheduleActivity_ViewBinding(ClassScheduleActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClassScheduleActivity_ViewBinding(final ClassScheduleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_re_upload, "field 'tv_re_upload' and method 'onClick_reUpload'");
    target.tv_re_upload = Utils.castView(view, R.id.tv_re_upload, "field 'tv_re_upload'", TextView.class);
    view7f0904ba = view;
    // The anonymous listener captures the final target parameter rather than the field, so
    // clearing this.target in unbind does not stop it; that is why unbind also calls
    // setOnClickListener(null) explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_reUpload();
      }
    });
    target.pinchImageView = Utils.findRequiredViewAsType(source, R.id.pinchImageView, "field 'pinchImageView'", PinchImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    // ll_empty is looked up a second time here for its click handler; it is the same view already
    // stored in target.ll_empty.
    view = Utils.findRequiredView(source, R.id.ll_empty, "method 'onClick_upload'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_upload();
      }
    });
  }

  @Override
  public void unbind() {
    ClassScheduleActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_re_upload = null;
    target.pinchImageView = null;
    target.ll_empty = null;

    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
  }
}
