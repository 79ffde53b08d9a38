/*
 * Binds the work_main layout, exposing a FrameLayout, a RecyclerView and a TextView beneath a
 * LinearLayout root. inflate builds the tree, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up fl_work_msg, recyclerView and tv_title in that order. A missing
 * child stops the lookup and raises a NullPointerException whose message ends with that id's
 * resource name; otherwise the three views and the root stay fixed for the binding's lifetime.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class WorkMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWorkMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private WorkMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWorkMsg,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flWorkMsg = flWorkMsg;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached tree and must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_work_msg;
      FrameLayout flWorkMsg = rootView.findViewById(id);
      if (flWorkMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new WorkMainBinding((LinearLayout) rootView, flWorkMsg, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
