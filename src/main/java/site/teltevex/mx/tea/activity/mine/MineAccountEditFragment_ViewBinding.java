/*
 * Connects MineAccountEditFragment to its inflated layout. The constructor finds each required
 * view in source, assigns et_account, and wires debounced click listeners on the back and next
 * views to onClick_back and onClick_next. unbind clears the field and removes both listeners, and
 * it may run only once.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineAccountEditFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks the bindings as already cleared.
   */
  private MineAccountEditFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener. The same applies to the next
   * field.
   */
  private View view2131296674;

  private View view2131297459;

  public MineAccountEditFragment_ViewBinding(final MineAccountEditFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks this view or if it is not a TextView. The description string names
    // the field in that error.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    // The debouncing listener ignores a click that arrives right after another, so a double tap on
    // next does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick_next'");
    view2131297459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_next();
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountEditFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;

    // Removing the listeners drops the views' references back to the fragment.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297459.setOnClickListener(null);
    view2131297459 = null;
  }
}
