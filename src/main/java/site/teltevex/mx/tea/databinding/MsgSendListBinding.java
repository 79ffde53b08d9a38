/*
 * Binds the msg_send_list layout to final fields: a LinearLayout root, a filter ImageView, a
 * SmartRefreshLayout and two RecyclerViews. inflate creates the tree and passes it to bind; bind
 * can also be given a view that is already inflated. Each id is stored in id before its lookup. A
 * null lookup leaves the labelled block, and the code after it throws with that id's resource
 * name, so a returned binding always has all four views.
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

public final class MsgSendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeFilter;

  /**
   * Refresh layout from the SmartRefreshLayout library; bind only finds it by id and does not
   * configure it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvMenu;

  private MsgSendListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypeFilter,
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
  public static MsgSendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so root is always this layout's own root view, never the
    // parent.
    View root = inflater.inflate(R.layout.msg_send_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_type_filter;
      ImageView ivTypeFilter = rootView.findViewById(id);
      if (ivTypeFilter == null) {
        break missingId;
      }

      // A view with this id that is not a SmartRefreshLayout throws ClassCastException here,
      // before the null check.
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

      // rv_data and rv_menu are distinct ids, so each RecyclerView field holds its own list.
      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new MsgSendListBinding((LinearLayout) rootView, ivTypeFilter, refreshLayout, rvData,
          rvMenu);
    }
    // If rv_menu is the first id not found, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
