/*
 * Connects MineAccountInfoFragment to its inflated layout. The constructor finds the required
 * views in source, assigns tv_account, and routes debounced clicks on the back and change views to
 * onClick_back and onClick_changeAccount. unbind nulls the field and detaches both listeners, and
 * a second call throws.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineAccountInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is the "already cleared" marker.
   */
  private MineAccountInfoFragment target;

  private View view2131296674;

  /**
   * Stored so that unbind can remove the change button's listener. The field above does the same
   * for the back button.
   */
  private View view2131297400;

  public MineAccountInfoFragment_ViewBinding(final MineAccountInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view or it is not a TextView, naming the field in the
    // message.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick_changeAccount'");
    view2131297400 = view;
    // Debouncing drops a rapid second tap, which would otherwise push a second edit fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_changeAccount();
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountInfoFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;

    // Clearing the listeners releases the views' references to the fragment.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
  }
}
