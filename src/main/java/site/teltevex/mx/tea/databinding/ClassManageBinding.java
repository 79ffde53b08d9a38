/*
 * Holds the views of the class_manage layout: a back image, a RecyclerView and two text views
 * under a LinearLayout root. Instances are created only through bind, either directly or after
 * inflate. bind confirms that all four children exist before any field is set, so code using the
 * fields needs no null checks.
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

import site.teltevex.mx.tea.R;

public final class ClassManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateClass;

  @NonNull
  public final TextView tvJoinClass;

  /**
   * Private, so instances come only from bind after every reference has been checked as non-null.
   */
  private ClassManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCreateClass,
      @NonNull TextView tvJoinClass) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvCreateClass = tvCreateClass;
    this.tvJoinClass = tvJoinClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned view is unattached but has already received layout
    // params from parent during inflation. With true, parent.addView adds it to parent, and a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.class_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: iv_back, recyclerView, tv_create_class, tv_join_class. If only
    // tv_join_class is absent, three lookups pass, id is left at R.id.tv_join_class, and the
    // message reports that name.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_class;
      TextView tvCreateClass = rootView.findViewById(id);
      if (tvCreateClass == null) {
        break missingId;
      }

      id = R.id.tv_join_class;
      TextView tvJoinClass = rootView.findViewById(id);
      if (tvJoinClass == null) {
        break missingId;
      }

      return new ClassManageBinding((LinearLayout) rootView, ivBack, recyclerView, tvCreateClass,
          tvJoinClass);
    }
    // The thrown type is NullPointerException, so a caller catching that type also catches a
    // layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
