/*
 * Binds the lesson main screen: a LinearLayout root holding a type-filter image, a refresh layout
 * and two lists, rvMenu and rvData. inflate expands lesson_main, and bind finds the four children
 * by ID in field order, throwing a NullPointerException that names the first one missing. Unlike
 * the message-read binding, the refresh layout here is a child looked up by ID, not the root.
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

public final class LessonMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeFilter;

  /**
   * Found by ID inside the root, so it is a separate view from rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvMenu;

  private LessonMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypeFilter,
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
  public static LessonMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If rv_menu alone is absent, three lookups succeed first and id ends as R.id.rv_menu, which
    // the message below reports.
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

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new LessonMainBinding((LinearLayout) rootView, ivTypeFilter, refreshLayout, rvData,
          rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
