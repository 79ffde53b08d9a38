/*
 * Binds the list screen's school name, device count, refresh layout and grid views into the
 * activity's fields. It also wires the back button so that a click calls onClick_back through
 * ButterKnife's debouncing listener, which ignores rapid repeat clicks. unbind nulls those fields,
 * detaches the click listener and drops the target. A second call to unbind throws.
 */
package site.teltevex.mx.tea.activity.school;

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

public class SchoolShowActivity_ViewBinding implements Unbinder {
  private SchoolShowActivity target;

  /**
   * The back button is kept here so that unbind can remove its click listener.
   */
  private View view7f0901a2;

  @UiThread
  public SchoolShowActivity_ViewBinding(SchoolShowActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolShowActivity_ViewBinding(final SchoolShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_device_count, "field 'tvDeviceCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This throws if the layout has no back button with that id.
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
  @CallSuper
  public void unbind() {
    SchoolShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvDeviceCount = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops a late click from calling into an activity that has been
    // unbound.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
