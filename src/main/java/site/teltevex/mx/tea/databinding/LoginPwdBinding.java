/*
 * Wraps the login_pwd layout, with its RelativeLayout root, in an object that exposes seven of its
 * views as final fields: two edit fields, two icons and three text views. The inflate overloads
 * create the view tree, and bind resolves the views in a fixed order. bind either returns an
 * instance with all seven references set or throws, naming the first id it could not find. The
 * object keeps no other state.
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

public final class LoginPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTogglePwd;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  private LoginPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPwd, @NonNull ImageView ivBack, @NonNull ImageView ivTogglePwd,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivTogglePwd = ivTogglePwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.login_pwd, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed.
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

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views are non-null at this point; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new LoginPwdBinding((RelativeLayout) rootView, etAccount, etPwd, ivBack, ivTogglePwd,
          tvForgetPwd, tvLogin, tvTitle);
    }
    // For example, if et_pwd is present but iv_back is not, id still holds R.id.iv_back here, and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
