/*
 * Inflates the login_join_school layout, or wraps a view inflated elsewhere, and keeps typed
 * references to three of its views so callers need no lookups of their own. Both inflate overloads
 * end in bind, and bind is the only place an instance is built. A returned object therefore has
 * every field filled, and after that it only hands back the same references.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class LoginJoinSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSchoolNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvJoin;

  private LoginJoinSchoolBinding(@NonNull LinearLayout rootView, @NonNull EditText etSchoolNum,
      @NonNull ImageView ivBack, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.etSchoolNum = etSchoolNum;
    this.ivBack = ivBack;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginJoinSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginJoinSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops it from
    // attaching the view; attaching is done below instead. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.login_join_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginJoinSchoolBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_school_num;
      EditText etSchoolNum = rootView.findViewById(id);
      if (etSchoolNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type makes bind throw
      // ClassCastException.
      return new LoginJoinSchoolBinding((LinearLayout) rootView, etSchoolNum, ivBack, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
