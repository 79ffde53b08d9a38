/*
 * Connects PickSingleItemActivity to its layout through Butter Knife. The constructor fills
 * tv_title and recyclerView from the source view and sends clicks on iv_back to onClick_back.
 * unbind clears those fields and the listener, and a second call throws.
 */
package site.teltevex.mx.tea.activity.pick;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class PickSingleItemActivity_ViewBinding implements Unbinder {
  private PickSingleItemActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131296674;

  @UiThread
  public PickSingleItemActivity_ViewBinding(PickSingleItemActivity target) {
    // Searches from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickSingleItemActivity_ViewBinding(PickSingleItemActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is missing or has the wrong type, so a layout
    // change surfaces here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    PickSingleItemActivity target = this.target;
    // target is nulled right after this check, which turns any repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
