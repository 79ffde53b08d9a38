/*
 * Turns the login_main layout, which has a RelativeLayout root, into an object whose final fields
 * point at a button, a content container and a text view. Every instance comes from bind, called
 * directly or through inflate, because the constructor is private. A missing view therefore fails
 * at bind time, not at its first use.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class LoginMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvUserAgreement;

  private LoginMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTest,
      @NonNull FrameLayout flContent, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.flContent = flContent;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to take layout params from, and the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is always false so that inflate returns the layout root itself; with true it would
    // return the parent, which bind would then wrongly treat as the root.
    View root = inflater.inflate(R.layout.login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first null, so when several views are
      // absent, only the earliest one in this order is named in the exception.
      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new LoginMainBinding((RelativeLayout) rootView, btnTest, flContent, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
