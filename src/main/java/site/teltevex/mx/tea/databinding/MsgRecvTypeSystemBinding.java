/*
 * Binds the msg_recv_type_system layout, exposing only its back ImageView as a field over a
 * LinearLayout root. The call path runs from inflate to bind to the private constructor. bind
 * throws NullPointerException naming iv_back when that view is absent.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgRecvTypeSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  private MsgRecvTypeSystemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecvTypeSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the root's layout attributes then have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvTypeSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_recv_type_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvTypeSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The iv_back ID name also appears in the detail and file-operate layouts. findViewById
      // searches only beneath this root, so the view found here belongs to this layout.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new MsgRecvTypeSystemBinding((LinearLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
