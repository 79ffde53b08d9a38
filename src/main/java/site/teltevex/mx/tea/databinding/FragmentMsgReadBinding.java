/*
 * Binds the message-read screen layout to typed fields. inflate expands fragment_msg_read and
 * hands its root to bind, which looks up seven child views by ID and stores them with the root.
 * The root must be a SmartRefreshLayout, and that same object is exposed both as getRoot() and as
 * refreshLayout. Callers either inflate a new tree or pass an already inflated tree to bind.
 * Either way, bind returns a binding holding every view or throws a NullPointerException naming
 * the first missing ID.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.CircularRingView;

public final class FragmentMsgReadBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CircularRingView msgReadLoopView;

  @NonNull
  public final TextView msgReadPercentage;

  @NonNull
  public final TextView msgReadRead;

  @NonNull
  public final Button msgReadRemind;

  @NonNull
  public final TextView msgReadUnread;

  @NonNull
  public final TextView msgReadUnread1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child with this ID.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMsgReadBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CircularRingView msgReadLoopView, @NonNull TextView msgReadPercentage,
      @NonNull TextView msgReadRead, @NonNull Button msgReadRemind,
      @NonNull TextView msgReadUnread, @NonNull TextView msgReadUnread1,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.msgReadLoopView = msgReadLoopView;
    this.msgReadPercentage = msgReadPercentage;
    this.msgReadRead = msgReadRead;
    this.msgReadRemind = msgReadRemind;
    this.msgReadUnread = msgReadUnread;
    this.msgReadUnread1 = msgReadUnread1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching is left
    // false and done below, so the view returned here is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_msg_read, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgReadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The local id always holds the ID last tried. After a break it therefore names exactly the
    // view that was missing; lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.msg_read_loopView;
      CircularRingView msgReadLoopView = rootView.findViewById(id);
      if (msgReadLoopView == null) {
        break missingId;
      }

      id = R.id.msg_read_percentage;
      TextView msgReadPercentage = rootView.findViewById(id);
      if (msgReadPercentage == null) {
        break missingId;
      }

      id = R.id.msg_read_read;
      TextView msgReadRead = rootView.findViewById(id);
      if (msgReadRead == null) {
        break missingId;
      }

      id = R.id.msg_read_remind;
      Button msgReadRemind = rootView.findViewById(id);
      if (msgReadRemind == null) {
        break missingId;
      }

      id = R.id.msg_read_unread;
      TextView msgReadUnread = rootView.findViewById(id);
      if (msgReadUnread == null) {
        break missingId;
      }

      id = R.id.msg_read_unread1;
      TextView msgReadUnread1 = rootView.findViewById(id);
      if (msgReadUnread1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose root is not a SmartRefreshLayout
      // fails here with a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMsgReadBinding((SmartRefreshLayout) rootView, msgReadLoopView,
          msgReadPercentage, msgReadRead, msgReadRemind, msgReadUnread, msgReadUnread1, recyclerView,
          refreshLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message points
    // to the layout entry to check. For example, if only msg_read_remind is absent, the message
    // carries the name of msg_read_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
