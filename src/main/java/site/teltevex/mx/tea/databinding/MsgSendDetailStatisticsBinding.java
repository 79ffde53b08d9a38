/*
 * Gives typed access to the msg_send_detail_statistics layout: a LinearLayout root with a ring
 * view, a list, a pull-to-refresh layout and five TextViews. inflate builds the tree and calls
 * bind. bind checks eight ids one after another, storing each in the shared local id before
 * looking it up. Only when all eight are found does it call the private constructor, so every
 * public field of a returned binding is non-null.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.CircularRingView;

public final class MsgSendDetailStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularRingView circularRingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSendNotification;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvUnreadTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument.
   */
  private MsgSendDetailStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularRingView circularRingView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPercent,
      @NonNull TextView tvReadCount, @NonNull TextView tvSendNotification,
      @NonNull TextView tvUnreadCount, @NonNull TextView tvUnreadTitle) {
    this.rootView = rootView;
    this.circularRingView = circularRingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvPercent = tvPercent;
    this.tvReadCount = tvReadCount;
    this.tvSendNotification = tvSendNotification;
    this.tvUnreadCount = tvUnreadCount;
    this.tvUnreadTitle = tvUnreadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; any attaching happens afterwards through addView
    // on the given parent.
    View root = inflater.inflate(R.layout.msg_send_detail_statistics, parent, false);
    if (attachToParent) {
      // Runs only when asked; with attachToParent true and a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendDetailStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circularRingView;
      CircularRingView circularRingView = rootView.findViewById(id);
      if (circularRingView == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views are found however
      // deeply the refresh layout nests them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // tv_read_count is also used by other layouts, but the search is confined to this root, so
      // only this layout's view is returned.
      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_send_notification;
      TextView tvSendNotification = rootView.findViewById(id);
      if (tvSendNotification == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = rootView.findViewById(id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.tv_unread_title;
      TextView tvUnreadTitle = rootView.findViewById(id);
      if (tvUnreadTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other class throws
      // ClassCastException.
      return new MsgSendDetailStatisticsBinding((LinearLayout) rootView, circularRingView,
          recyclerView, refreshLayout, tvPercent, tvReadCount, tvSendNotification, tvUnreadCount,
          tvUnreadTitle);
    }
    // With all views present except tv_unread_title, id still equals R.id.tv_unread_title, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
