/*
 * Binds one row of the msg_recv_list_data_item layout: a FrameLayout root holding an ImageView and
 * five TextViews. inflate creates the row and passes it to bind. bind checks six IDs in turn and
 * builds the instance only when all six are found, so every field is non-null once constructed.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgRecvListDataItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHasRead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvSetRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private MsgRecvListDataItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHasRead,
      @NonNull TextView tvContent, @NonNull TextView tvExtra, @NonNull TextView tvSetRead,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHasRead = ivHasRead;
    this.tvContent = tvContent;
    this.tvExtra = tvExtra;
    this.tvSetRead = tvSetRead;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecvListDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, so rows built this
    // way may not size as the XML declares. The three-argument form with a real parent avoids
    // that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvListDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root proper layout params without
    // adding it. A RecyclerView adapter needs exactly this, because the RecyclerView adds the row
    // itself, and adding it here too would give the view two parents.
    View root = inflater.inflate(R.layout.msg_recv_list_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvListDataItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run from iv_has_read to tv_type. For example, with tv_extra and tv_type both
    // missing, the exception names tv_extra.
    missingId: {
      id = R.id.iv_has_read;
      ImageView ivHasRead = rootView.findViewById(id);
      if (ivHasRead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = rootView.findViewById(id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_set_read;
      TextView tvSetRead = rootView.findViewById(id);
      if (tvSetRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The row's root element must be a FrameLayout, or this cast throws ClassCastException.
      return new MsgRecvListDataItemBinding((FrameLayout) rootView, ivHasRead, tvContent, tvExtra,
          tvSetRead, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
