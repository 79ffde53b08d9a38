/*
 * Binds the views of the msg_main layout into one object, so callers use typed fields instead of
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind finds
 * each child by resource ID, checks that it exists, and only then calls the private constructor.
 * The finished instance keeps the LinearLayout root, which getRoot returns so the caller can set
 * it as content or place it in a parent.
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

public final class MsgMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgMainTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabLayout;

  private MsgMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgMainTab,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView tabLayout) {
    this.rootView = rootView;
    this.msgMainTab = msgMainTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the root then gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below rather than here, so the returned view is always the
    // inflated layout's own root and not the parent. bind needs that root to search from.
    View root = inflater.inflate(R.layout.msg_main, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id holds the last
    // ID tried, so when several views are absent the exception names the first one in this lookup
    // order.
    missingId: {
      id = R.id.msg_main_tab;
      ImageView msgMainTab = rootView.findViewById(id);
      if (msgMainTab == null) {
        break missingId;
      }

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

      id = R.id.tabLayout;
      RecyclerView tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new MsgMainBinding((LinearLayout) rootView, msgMainTab, recyclerView, refreshLayout,
          tabLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
