/*
 * Holds the views of the class_file_list layout: two image buttons, a title label, and a
 * RecyclerView nested in a SmartRefreshLayout, all under a LinearLayout root. inflate builds the
 * tree and passes it to bind, or bind wraps an existing tree. bind finds each view by id in a
 * fixed order, and the first id that is not found ends the bind with an exception, so callers get
 * either every field set or no binding.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public final class ClassFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * The list itself; its adapter and layout manager are not set here, so the caller must supply
   * both before items show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; refresh and load listeners are
   * the caller's to register.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  private ClassFileListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root for bind; if the
    // caller asks to attach, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.class_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFileListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Unlike the snake_case ids elsewhere, this id and refreshLayout below are camelCase; any
      // rename in the layout must match them exactly or bind fails.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment casts the found view to SmartRefreshLayout, so a view of another type under
      // this id throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; each of the five child references is non-null
      // here.
      return new ClassFileListBinding((LinearLayout) rootView, ivAdd, ivBack, recyclerView,
          refreshLayout, tvTitle);
    }
    // Example: with iv_add present but iv_back missing, the lookup stops at the second step, so
    // the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
