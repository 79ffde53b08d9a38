/*
 * Wraps the msg_recv_list_data_item_empty layout, which exposes no child views, only its
 * FrameLayout root. inflate feeds bind, which checks the root for null and casts it. There is no
 * ID lookup, so no missing-view error can arise.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgRecvListDataItemEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MsgRecvListDataItemEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecvListDataItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvListDataItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_recv_list_data_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvListDataItemEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, the argument itself is the only thing checked. A null root throws
    // NullPointerException with the message "rootView" here rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
    return new MsgRecvListDataItemEmptyBinding((FrameLayout) rootView);
  }
}
