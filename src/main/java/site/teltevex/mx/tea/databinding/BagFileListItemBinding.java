/*
 * Holds typed references to the views of the bag_file_list_item layout: two images, a description
 * container and five text views for a file's name, size, upload date, time and user. Both inflate
 * overloads end in bind, and bind also accepts an already inflated root. The binding is built only
 * when all eight children are found; otherwise bind throws, naming the first ID that is missing.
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

public final class BagFileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvUploadDate;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView tvUploadUser;

  private BagFileListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llDescription,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvUploadDate,
      @NonNull TextView tvUploadTime, @NonNull TextView tvUploadUser) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.ivLogo = ivLogo;
    this.llDescription = llDescription;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvUploadDate = tvUploadDate;
    this.tvUploadTime = tvUploadTime;
    this.tvUploadUser = tvUploadUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own top view, which bind
    // needs. The parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.bag_file_list_item, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagFileListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first missing view's ID.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_upload_date;
      TextView tvUploadDate = rootView.findViewById(id);
      if (tvUploadDate == null) {
        break missingId;
      }

      id = R.id.tv_upload_time;
      TextView tvUploadTime = rootView.findViewById(id);
      if (tvUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_user;
      TextView tvUploadUser = rootView.findViewById(id);
      if (tvUploadUser == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast fails with ClassCastException.
      return new BagFileListItemBinding((LinearLayout) rootView, ivDetail, ivLogo, llDescription,
          tvFileName, tvFileSize, tvUploadDate, tvUploadTime, tvUploadUser);
    }
    // For example, if tv_file_size is absent, four lookups succeed and id ends as
    // R.id.tv_file_size, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
