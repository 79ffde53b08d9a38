/*
 * Fills CollectionActivity's recyclerView and refreshLayout fields from the layout, routes clicks
 * on iv_back to onClick_back, and reverses both in unbind. The one-argument constructor starts the
 * lookup at the window's decor view. Only the back view is kept in a field, because it is the only
 * view whose listener must be detached.
 */
package site.teltevex.mx.tea.activity.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View view7f0901a2;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener reaches the activity through the captured constructor parameter, so it has to
    // be removed explicitly.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
