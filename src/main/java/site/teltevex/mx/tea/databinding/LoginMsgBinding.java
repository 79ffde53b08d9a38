/*
 * Binds the login_msg layout: it finds eight views under a RelativeLayout root and keeps them in
 * public final fields. These are two input fields, two icons and four text views. inflate builds
 * the view tree and passes its root to bind. bind does every lookup and either returns a complete
 * instance or throws, so no field of a returned object is null. getRoot gives back the view that
 * the caller places in a window or container.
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

public final class LoginMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerifyNum;

  @NonNull
  public final ImageView ivLoginByDingtalk;

  @NonNull
  public final ImageView ivLoginByWechat;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyNum;

  private LoginMsgBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etVerifyNum, @NonNull ImageView ivLoginByDingtalk,
      @NonNull ImageView ivLoginByWechat, @NonNull TextView tvLogin, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifyNum) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etVerifyNum = etVerifyNum;
    this.ivLoginByDingtalk = ivLoginByDingtalk;
    this.ivLoginByWechat = ivLoginByWechat;
    this.tvLogin = tvLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle = tvTitle;
    this.tvVerifyNum = tvVerifyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed at false because inflating with true returns the parent rather than the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.login_msg, parent, false);
    // A null parent combined with true ends in a NullPointerException here, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMsgBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // View.findViewById also matches rootView itself, so the root carrying this id would pass
      // the check.
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_verify_num;
      EditText etVerifyNum = rootView.findViewById(id);
      if (etVerifyNum == null) {
        break missingId;
      }

      id = R.id.iv_login_by_dingtalk;
      ImageView ivLoginByDingtalk = rootView.findViewById(id);
      if (ivLoginByDingtalk == null) {
        break missingId;
      }

      id = R.id.iv_login_by_wechat;
      ImageView ivLoginByWechat = rootView.findViewById(id);
      if (ivLoginByWechat == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = rootView.findViewById(id);
      if (tvPwdLogin == null) {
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

      // Every argument has passed its null check by now; the cast needs the layout root to be a
      // RelativeLayout, or ClassCastException is thrown.
      return new LoginMsgBinding((RelativeLayout) rootView, etAccount, etVerifyNum,
          ivLoginByDingtalk, ivLoginByWechat, tvLogin, tvPwdLogin, tvTitle, tvVerifyNum);
    }
    // Gives the full name in package:type/entry form, for example
    // "site.teltevex.mx.tea:id/et_account" when et_account is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
