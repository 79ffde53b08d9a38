/*
 * Connects ClassJoinActivity to its layout. The constructor looks up the class-number EditText and
 * assigns it to the activity's field. It also attaches debounced click listeners to the back and
 * join views, and these call the activity's handlers. unbind undoes this once, clearing the field
 * and both listeners so the views stop referencing the activity.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassJoinActivity_ViewBinding implements Unbinder {
  private ClassJoinActivity target;

  private View view2131296674;

  private View view2131297448;

  @UiThread
  public ClassJoinActivity_ViewBinding(ClassJoinActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassJoinActivity_ViewBinding(final ClassJoinActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required: if the layout has no view with this id, binding fails with an error
    // that names 'et_class_num'.
    target.et_class_num = Utils.findRequiredViewAsType(source, R.id.et_class_num, "field 'et_class_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick_join'");
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_join();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassJoinActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_class_num = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}
