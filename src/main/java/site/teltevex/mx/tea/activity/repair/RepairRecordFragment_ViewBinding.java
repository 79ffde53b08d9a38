/*
 * Connects RepairRecordFragment's list and refresh-layout fields to views under its root, and
 * clears them on unbind. Each lookup throws if the id is missing or the view has a different type.
 * Calling unbind a second time throws.
 */
package site.teltevex.mx.tea.activity.repair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class RepairRecordFragment_ViewBinding implements Unbinder {
  private RepairRecordFragment target;

  public RepairRecordFragment_ViewBinding(RepairRecordFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RepairRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, any later unbind on this binding throws instead of nulling the
    // fields twice.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
