/*
 * Binds the class_join layout, whose LinearLayout root holds an EditText, a back image and two
 * text views. The inflate methods delegate to bind, which resolves the four children in a fixed
 * order, throws on the first one it cannot find and names that view in the exception.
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

public final class ClassJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClassNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJoin;

  private ClassJoinBinding(@NonNull LinearLayout rootView, @NonNull EditText etClassNum,
      @NonNull ImageView ivBack, @NonNull TextView tvHelp, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.etClassNum = etClassNum;
    this.ivBack = ivBack;
    this.tvHelp = tvHelp;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater. A true value
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.class_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassJoinBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the missing view. The
    // checks stop at the first absent id, so later ids are never looked up.
    missingId: {
      id = R.id.et_class_num;
      EditText etClassNum = rootView.findViewById(id);
      if (etClassNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ClassJoinBinding((LinearLayout) rootView, etClassNum, ivBack, tvHelp, tvJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
