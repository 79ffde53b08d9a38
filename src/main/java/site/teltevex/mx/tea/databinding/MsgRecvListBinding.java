/*
 * Holds the views of the msg_recv_list layout under a LinearLayout root: a filter ImageView, a
 * SmartRefreshLayout and two RecyclerViews, rvData and rvMenu. inflate feeds bind. bind resolves
 * the four children by ID and throws with the resource name of the first one missing; otherwise it
 * stores them through the private constructor.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public final class MsgRecvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeFilter;

  /**
   * Typed as the com.scwang SmartRefreshLayout, so the layout element with this ID must be that
   * class or a subclass, or bind fails on assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvMenu;

  private MsgRecvListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypeFilter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.ivTypeFilter = ivTypeFilter;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand means bind always gets this layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.msg_recv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_type_filter, refreshLayout, rv_data, rv_menu. The same refreshLayout
    // ID name used by msg_main is harmless here, because the search starts from this root only.
    missingId: {
      id = R.id.iv_type_filter;
      ImageView ivTypeFilter = rootView.findViewById(id);
      if (ivTypeFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new MsgRecvListBinding((LinearLayout) rootView, ivTypeFilter, refreshLayout, rvData,
          rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
