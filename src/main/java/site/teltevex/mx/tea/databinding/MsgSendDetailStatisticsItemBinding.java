/*
 * Wraps one row of the msg_send_detail_statistics_item layout in final fields: a LinearLayout with
 * two ImageViews and a TextView. The one-argument inflate supplies a null parent and no attaching.
 * The three-argument form lets a caller pass a parent without attaching. Both finish in bind,
 * which fails on the first of the three ids it cannot find.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgSendDetailStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvName;

  private MsgSendDetailStatisticsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChat, @NonNull ImageView ivPortrait, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivPortrait = ivPortrait;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendDetailStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendDetailStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the root's layout params for that
    // parent without adding the row to it.
    View root = inflater.inflate(R.layout.msg_send_detail_statistics_item, parent, false);
    if (attachToParent) {
      // Manual attach; a caller asking for it must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendDetailStatisticsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order here fixes which id is reported: iv_chat is checked before iv_portrait and tv_name.
      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new MsgSendDetailStatisticsItemBinding((LinearLayout) rootView, ivChat, ivPortrait,
          tvName);
    }
    // If both iv_portrait and tv_name are missing, the block is left at iv_portrait, so only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
