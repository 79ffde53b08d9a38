/*
 * Wraps the login_register_by_thirdparty layout and exposes five of its views, two edit fields and
 * three text views, as final fields under a RelativeLayout root. inflate creates the tree and
 * passes the root to bind. bind checks each view in turn and builds the object only when all five
 * are found. Otherwise it throws a NullPointerException that names the first absent id.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class LoginRegisterByThirdpartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVerifyNum;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyNum;

  private LoginRegisterByThirdpartyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etVerifyNum, @NonNull TextView tvRegister,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifyNum) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etVerifyNum = etVerifyNum;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.tvVerifyNum = tvVerifyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterByThirdpartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterByThirdpartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the returned view is the layout root, not the parent; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.login_register_by_thirdparty, parent, false);
    // Callers asking to attach must pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterByThirdpartyBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one view is absent;
      // et_account is tried first.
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

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // before the object is built.
      return new LoginRegisterByThirdpartyBinding((RelativeLayout) rootView, etAccount, etVerifyNum,
          tvRegister, tvTitle, tvVerifyNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable without looking up R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
