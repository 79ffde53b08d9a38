/*
 * Butter Knife binding for ClassFileOperateActivity: the constructor finds each annotated view by
 * id in the given root view, stores it in the activity's fields and wires the click and long-click
 * listeners to the activity's methods, and unbind() undoes all of it. The four View fields keep
 * the views that received listeners so unbind() can detach them again.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassFileOperateActivity_ViewBinding implements Unbinder {
  private ClassFileOperateActivity target;

  private View view2131296674;

  private View view2131296683;

  private View view2131296393;

  private View view2131296397;

  public ClassFileOperateActivity_ViewBinding(ClassFileOperateActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClassFileOperateActivity_ViewBinding(final ClassFileOperateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout or the view has another
    // type, so layout and fields must stay in step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_file_type, "field 'iv_file_type' and method 'onLongClick'");
    target.iv_file_type = Utils.castView(view, R.id.iv_file_type, "field 'iv_file_type'", ImageView.class);
    view2131296683 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick();
        // Returning true consumes the long press, so no click is dispatched on the same view
        // afterwards.
        return true;
      }
    });
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download_preview, "field 'btn_download_preview' and method 'onClick_downloadPreview'");
    target.btn_download_preview = Utils.castView(view, R.id.btn_download_preview, "field 'btn_download_preview'", Button.class);
    view2131296393 = view;
    // The debouncing listener drops a further click that arrives before the first has been
    // handled, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_downloadPreview();
      }
    });
    target.pb_downloading = Utils.findRequiredViewAsType(source, R.id.pb_downloading, "field 'pb_downloading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_to_bag, "method 'onClick_saveToBag'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_saveToBag();
      }
    });
  }

  @Override
  public void unbind() {
    ClassFileOperateActivity target = this.target;
    // target is cleared on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_file_type = null;
    target.tv_file_name = null;
    target.tv_file_size = null;
    target.btn_download_preview = null;
    target.pb_downloading = null;

    // Removing the listeners stops the views from holding references back into the activity after
    // unbinding.
    view2131296683.setOnLongClickListener(null);
    view2131296683 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
