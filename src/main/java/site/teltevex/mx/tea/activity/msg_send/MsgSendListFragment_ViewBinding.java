/*
 * Binds the fragment's four view fields by id from the root view and clears them again in unbind,
 * which may be called only once.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class MsgSendListFragment_ViewBinding implements Unbinder {
  private MsgSendListFragment target;

  public MsgSendListFragment_ViewBinding(MsgSendListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or names a view of
    // another type, and the message names the field.
    target.iv_type_filter = Utils.findRequiredViewAsType(source, R.id.iv_type_filter, "field 'iv_type_filter'", ImageView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgSendListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.iv_type_filter = null;
    target.rv_menu = null;
    target.rv_data = null;
    target.refreshLayout = null;
  }
}
