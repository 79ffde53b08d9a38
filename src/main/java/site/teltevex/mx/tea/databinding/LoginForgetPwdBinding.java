/*
 * Binds the forgotten-password screen: a RelativeLayout root holding account, password and
 * verification-number inputs, back and password-toggle images, and commit, title and
 * verification-number text views. inflate expands login_forget_pwd, and bind looks up the eight
 * children by ID in field order, stopping at the first absent one. The result either holds final
 * references to every view, or bind throws a NullPointerException with the missing resource name.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class LoginForgetPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerifyNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTogglePwd;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Distinct from etVerifyNum: this is a TextView under R.id.tv_verify_num, while the input uses
   * R.id.et_verify_num.
   */
  @NonNull
  public final TextView tvVerifyNum;

  private LoginForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPwd, @NonNull EditText etVerifyNum, @NonNull ImageView ivBack,
      @NonNull ImageView ivTogglePwd, @NonNull TextView tvCommit, @NonNull TextView tvTitle,
      @NonNull TextView tvVerifyNum) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.etVerifyNum = etVerifyNum;
    this.ivBack = ivBack;
    this.ivTogglePwd = ivTogglePwd;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.tvVerifyNum = tvVerifyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is done below so that the value
    // returned is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.login_forget_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The eight lookups run in sequence. With et_pwd missing, id is R.id.et_pwd at the break, and
    // the later six are never searched.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_num;
      EditText etVerifyNum = rootView.findViewById(id);
      if (etVerifyNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toggle_pwd;
      ImageView ivTogglePwd = rootView.findViewById(id);
      if (ivTogglePwd == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_num;
      TextView tvVerifyNum = rootView.findViewById(id);
      if (tvVerifyNum == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, so a root of the wrong type is reported as
      // ClassCastException only when all eight children exist.
      return new LoginForgetPwdBinding((RelativeLayout) rootView, etAccount, etPwd, etVerifyNum,
          ivBack, ivTogglePwd, tvCommit, tvTitle, tvVerifyNum);
    }
    // Converts the failing id to its resource name for the message, for example the name of et_pwd
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
