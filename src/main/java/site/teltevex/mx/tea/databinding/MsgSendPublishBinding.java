/*
 * Binds the twelve child views of the msg_send_publish layout to final fields under a LinearLayout
 * root. The children are two EditTexts, a back ImageView, a PickFileView, a RelativeLayout with a
 * SwitchCompat, and six TextViews. inflate builds the tree and passes it to bind, which looks the
 * views up by id in field order. The first id with no view stops the search and is named in a
 * NullPointerException. Only a layout holding all twelve produces a binding, so callers may use
 * every field without null checks.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PickFileView;

public final class MsgSendPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PickFileView pickFileView;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final SwitchCompat swSign;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLength;

  /**
   * Private, reached only from bind once all thirteen references are confirmed non-null.
   */
  private MsgSendPublishBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull PickFileView pickFileView,
      @NonNull RelativeLayout rlSign, @NonNull SwitchCompat swSign, @NonNull TextView tvCommit,
      @NonNull TextView tvContentLength, @NonNull TextView tvLevel, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleLength) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.pickFileView = pickFileView;
    this.rlSign = rlSign;
    this.swSign = swSign;
    this.tvCommit = tvCommit;
    this.tvContentLength = tvContentLength;
    this.tvLevel = tvLevel;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvTitleLength = tvTitleLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is the layout root and can be passed straight to
    // bind.
    View root = inflater.inflate(R.layout.msg_send_publish, parent, false);
    if (attachToParent) {
      // Manual attach; needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      // iv_back also appears in other layouts, but the search only covers this root's tree, so the
      // ids do not collide.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pickFileView;
      PickFileView pickFileView = rootView.findViewById(id);
      if (pickFileView == null) {
        break missingId;
      }

      // rl_sign and sw_sign are looked up separately; findViewById reaches both whether or not the
      // switch is nested inside the RelativeLayout.
      id = R.id.rl_sign;
      RelativeLayout rlSign = rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      // The view must be a SwitchCompat or a subclass of it, or this assignment throws
      // ClassCastException.
      id = R.id.sw_sign;
      SwitchCompat swSign = rootView.findViewById(id);
      if (swSign == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = rootView.findViewById(id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      // tv_title is checked after tv_target, so with both missing tv_target is the one reported.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_length;
      TextView tvTitleLength = rootView.findViewById(id);
      if (tvTitleLength == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new MsgSendPublishBinding((LinearLayout) rootView, etContent, etTitle, ivBack,
          pickFileView, rlSign, swSign, tvCommit, tvContentLength, tvLevel, tvTarget, tvTitle,
          tvTitleLength);
    }
    // Example: with only tv_title_length missing, all eleven earlier lookups pass, id ends as
    // R.id.tv_title_length, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
