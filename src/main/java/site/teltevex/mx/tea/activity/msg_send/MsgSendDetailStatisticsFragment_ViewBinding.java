/*
 * Butter Knife binding for the statistics tab. The constructor fills the fragment's six view
 * fields from the inflated view and routes the remind button through a debouncing listener to
 * onClick_sendNotification. unbind nulls those fields and detaches the listener, and may run only
 * once; a second call throws.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.CircularRingView;

public class MsgSendDetailStatisticsFragment_ViewBinding implements Unbinder {
  private MsgSendDetailStatisticsFragment target;

  private View tvSendNotificationClick;

  public MsgSendDetailStatisticsFragment_ViewBinding(final MsgSendDetailStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type, naming the
    // field in the message.
    target.circularRingView = Utils.findRequiredViewAsType(source, R.id.circularRingView, "field 'circularRingView'", CircularRingView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The remind button has a handler but no field, so its view is kept here only for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_send_notification, "method 'onClick_sendNotification'");
    tvSendNotificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sendNotification();
      }
    });
  }

  @Override
  public void unbind() {
    MsgSendDetailStatisticsFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularRingView = null;
    target.tv_percent = null;
    target.tv_read_count = null;
    target.tv_unread_count = null;
    // After this, refreshLayout is null, which the fragment's network callbacks test so they skip
    // replies that come after the view is gone.
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener frees the view from the anonymous class, which holds the fragment.
    tvSendNotificationClick.setOnClickListener(null);
    tvSendNotificationClick = null;
  }
}
