/*
 * Binds the mine_account_verify layout: it finds eight views under a LinearLayout root and keeps
 * them as final fields. These are four numbered edit fields, an icon and three text views. Both
 * inflate overloads hand the new root to bind, which resolves each view in a fixed order. bind
 * returns an instance only when all eight are found, so every field of a returned object is
 * non-null.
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

public final class MineAccountVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final EditText etNum3;

  @NonNull
  public final EditText etNum4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvResendMsg;

  private MineAccountVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum1,
      @NonNull EditText etNum2, @NonNull EditText etNum3, @NonNull EditText etNum4,
      @NonNull ImageView ivBack, @NonNull TextView tvCommit, @NonNull TextView tvCountDown,
      @NonNull TextView tvResendMsg) {
    this.rootView = rootView;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.etNum3 = etNum3;
    this.etNum4 = etNum4;
    this.ivBack = ivBack;
    this.tvCommit = tvCommit;
    this.tvCountDown = tvCountDown;
    this.tvResendMsg = tvResendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root; attaching, if asked for, is done
    // just below.
    View root = inflater.inflate(R.layout.mine_account_verify, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAccountVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The four numbered fields are looked up in ascending order, before the icon and the text
      // views, so a missing et_num_1 is reported ahead of any later gap.
      id = R.id.et_num_1;
      EditText etNum1 = rootView.findViewById(id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.et_num_2;
      EditText etNum2 = rootView.findViewById(id);
      if (etNum2 == null) {
        break missingId;
      }

      id = R.id.et_num_3;
      EditText etNum3 = rootView.findViewById(id);
      if (etNum3 == null) {
        break missingId;
      }

      id = R.id.et_num_4;
      EditText etNum4 = rootView.findViewById(id);
      if (etNum4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_resend_msg;
      TextView tvResendMsg = rootView.findViewById(id);
      if (tvResendMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MineAccountVerifyBinding((LinearLayout) rootView, etNum1, etNum2, etNum3, etNum4,
          ivBack, tvCommit, tvCountDown, tvResendMsg);
    }
    // For example, if et_num_3 is absent, id still holds R.id.et_num_3, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
