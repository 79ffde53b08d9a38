/*
 * Connects ClassManageActivity to its layout. The constructor finds the RecyclerView and assigns
 * it to the activity's field. It then attaches debounced click listeners to the back, join-class
 * and create-class views, each forwarding to the matching activity method. The three view fields
 * keep those views so that unbind can remove their listeners, and unbind may run only once.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassManageActivity_ViewBinding implements Unbinder {
  private ClassManageActivity target;

  private View view2131296674;

  private View view2131297449;

  private View view2131297425;

  @UiThread
  public ClassManageActivity_ViewBinding(ClassManageActivity target) {
    // The decor view is the search root, so the content view must be in place before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManageActivity_ViewBinding(final ClassManageActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a RecyclerView to match the field's type; if the layout has no view
    // with this id, binding fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_class, "method 'onClick_joinClass'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_joinClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_class, "method 'onClick_createClass'");
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_createClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManageActivity target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listeners are removed so the views stop holding the activity through the anonymous
    // listener objects.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
  }
}
