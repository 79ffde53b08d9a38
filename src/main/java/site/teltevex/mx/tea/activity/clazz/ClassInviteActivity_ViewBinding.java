/*
 * Butter Knife binding for ClassInviteActivity: the constructor looks up five text views and one
 * image view in the given root view, assigns them to the activity's fields and wires the back
 * button's debounced click to onClick_back(); unbind() clears the fields and that listener.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassInviteActivity_ViewBinding implements Unbinder {
  private ClassInviteActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener.
   */
  private View view2131296674;

  public ClassInviteActivity_ViewBinding(ClassInviteActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ClassInviteActivity_ViewBinding(final ClassInviteActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_number = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tv_class_number'", TextView.class);
    target.tv_teacher_count = Utils.findRequiredViewAsType(source, R.id.tv_teacher_count, "field 'tv_teacher_count'", TextView.class);
    target.tv_student_count = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tv_student_count'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_barcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'iv_barcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
  }

  @Override
  public void unbind() {
    ClassInviteActivity target = this.target;
    // target is cleared on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.tv_class_number = null;
    target.tv_teacher_count = null;
    target.tv_student_count = null;
    target.tv_content = null;
    target.iv_barcode = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
