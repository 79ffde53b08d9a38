/*
 * Holds the views of one msg_send_list_data_item row: a FrameLayout root and five TextViews, kept
 * in final fields. inflate builds the row from the layout and calls bind. bind looks the views up
 * by id in the order content, extra, read count, title, type. It either returns a binding holding
 * all five or throws an exception naming the first id that has no view.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgSendListDataItemBinding implements ViewBinding {
  /**
   * Unlike most sibling layouts, this root is a FrameLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private MsgSendListDataItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvExtra, @NonNull TextView tvReadCount, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvExtra = tvExtra;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendListDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendListDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller that passes a parent without attaching gets the row sized for that parent but still
    // detached.
    View root = inflater.inflate(R.layout.msg_send_list_data_item, parent, false);
    if (attachToParent) {
      // Attaches only on request; a true flag with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendListDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so later views are not searched once one is missing.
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

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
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

      // The root must be a FrameLayout; any other class fails this cast with ClassCastException.
      return new MsgSendListDataItemBinding((FrameLayout) rootView, tvContent, tvExtra,
          tvReadCount, tvTitle, tvType);
    }
    // Example: if tv_type alone is absent, id was last set to R.id.tv_type, and that entry name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
