/*
 * Wires BagFileListFragment to its layout. The constructor looks up the title, the refresh layout
 * and the list by ID and assigns them to the fragment's fields, and it routes clicks on iv_back
 * and iv_add to onClick_back and onClick_add. Each lookup is required, so a missing view fails
 * with the field or method name in the error. unbind reverses all of this once.
 */
package site.teltevex.mx.tea.activity.bag;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class BagFileListFragment_ViewBinding implements Unbinder {
  private BagFileListFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View view7f0901a2;

  private View view7f09019f;

  @UiThread
  public BagFileListFragment_ViewBinding(final BagFileListFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f0901a2 = view;
    // Clicks go through a debouncing listener, so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick_add'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BagFileListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are set to null.
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
  }
}
