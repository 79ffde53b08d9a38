/*
 * Looks up the refresh layout and the recycler view by id in the given root view and stores them
 * in the fragment's fields. unbind nulls both fields and forgets the fragment; a second unbind
 * finds no fragment and throws IllegalStateException.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class DayOffRecordFragment_ViewBinding implements Unbinder {
  private DayOffRecordFragment target;

  public DayOffRecordFragment_ViewBinding(DayOffRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayOffRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
