/*
 * Wraps a single row of the class_file_list_item layout: two images, a nested LinearLayout and
 * five text labels under a LinearLayout root. A row is created through inflate, which ends in
 * bind, or by handing an inflated row to bind. bind resolves the eight children one after another
 * by id and throws on the first that is absent. Each binding keeps only view references, so
 * filling the labels is left to the caller.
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

public final class ClassFileListItemBinding implements ViewBinding {
  /**
   * The row root; getRoot returns it so a caller can place the whole row in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A LinearLayout found by id inside the root; it must be a LinearLayout in the layout, or the
   * assignment in bind throws ClassCastException.
   */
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

  private ClassFileListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetail,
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
  public static ClassFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the row has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach false so bind receives the row root; parent, when given,
    // only supplies layout params until addView runs. attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.class_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFileListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label marks the block that every failed lookup jumps out of; the code after it runs only
    // on failure.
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

      // Found by id like the other children, so this nested layout must carry ll_description in
      // the XML.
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

      // Date and time are held in separate labels; the binding itself formats nothing.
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

      // Reached only after all eight lookups succeed; the cast needs the row root to be a
      // LinearLayout.
      return new ClassFileListItemBinding((LinearLayout) rootView, ivDetail, ivLogo, llDescription,
          tvFileName, tvFileSize, tvUploadDate, tvUploadTime, tvUploadUser);
    }
    // Example: a row layout missing both tv_file_size and tv_upload_user reports tv_file_size, the
    // fifth lookup, since the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
