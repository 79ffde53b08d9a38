/*
 * Gives typed access to the eleven child views of the msg_recv_detail_content layout, which mix
 * TextViews, ImageViews, a FrameLayout, a WebView and the app's own PickFileView under a
 * ScrollView root. inflate creates the layout and passes it to bind. bind looks up every child by
 * ID in a fixed order and constructs the object only when all of them are found. IDs such as
 * tv_title also occur in other layouts of this package; findViewById searches only beneath this
 * root, so those name matches do not clash.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PickFileView;

public final class MsgRecvDetailContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivUserPortrait;

  /**
   * Because findViewById's result is assigned to this type, the element with this ID must be a
   * PickFileView or a subclass, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final PickFileView pickFileView;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserContact;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all eleven
   * lookups succeed.
   */
  private MsgRecvDetailContentBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flSign,
      @NonNull ImageView ivSign, @NonNull ImageView ivUserPortrait,
      @NonNull PickFileView pickFileView, @NonNull TextView tvAttachment, @NonNull TextView tvExtra,
      @NonNull TextView tvSign, @NonNull TextView tvTitle, @NonNull TextView tvUserContact,
      @NonNull TextView tvUserName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.flSign = flSign;
    this.ivSign = ivSign;
    this.ivUserPortrait = ivUserPortrait;
    this.pickFileView = pickFileView;
    this.tvAttachment = tvAttachment;
    this.tvExtra = tvExtra;
    this.tvSign = tvSign;
    this.tvTitle = tvTitle;
    this.tvUserContact = tvUserContact;
    this.tvUserName = tvUserName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The return type is narrowed to ScrollView, so callers get its scrolling methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static MsgRecvDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the ScrollView root even though
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.msg_recv_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run from fl_sign to webView. For example, if both tv_sign and webView are
    // missing, only tv_sign is named in the exception.
    missingId: {
      id = R.id.fl_sign;
      FrameLayout flSign = rootView.findViewById(id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.pickFileView;
      PickFileView pickFileView = rootView.findViewById(id);
      if (pickFileView == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = rootView.findViewById(id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_contact;
      TextView tvUserContact = rootView.findViewById(id);
      if (tvUserContact == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The WebView is checked last, so it is reported only when all ten earlier views were found.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root element must be a ScrollView, or this cast throws ClassCastException.
      return new MsgRecvDetailContentBinding((ScrollView) rootView, flSign, ivSign, ivUserPortrait,
          pickFileView, tvAttachment, tvExtra, tvSign, tvTitle, tvUserContact, tvUserName, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
