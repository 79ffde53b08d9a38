/*
 * Binds the class_file_operate layout: two buttons, two images, a ProgressBar and three labels
 * under a LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind,
 * and bind may also wrap an already inflated tree. bind looks up the eight children one by one and
 * throws at the first missing id, so a returned binding has all its fields set. The binding holds
 * no other state, and visibility, progress and clicks are handled by the caller through the public
 * fields.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ClassFileOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is stored; which action the two buttons trigger is decided by the code that sets
   * their listeners.
   */
  @NonNull
  public final Button btnDownloadPreview;

  @NonNull
  public final Button btnSaveToBag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFileType;

  /**
   * Stored as found, so its visibility and progress are whatever the layout declares until the
   * caller changes them.
   */
  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  private ClassFileOperateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadPreview, @NonNull Button btnSaveToBag,
      @NonNull ImageView ivBack, @NonNull ImageView ivFileType,
      @NonNull ProgressBar pbDownloading, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownloadPreview = btnDownloadPreview;
    this.btnSaveToBag = btnSaveToBag;
    this.ivBack = ivBack;
    this.ivFileType = ivFileType;
    this.pbDownloading = pbDownloading;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassFileOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFileOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater hands back the root, not parent; the manual addView below
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.class_file_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFileOperateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null from any lookup exits this block early, leaving id at the failed lookup so the
    // message below can name it.
    missingId: {
      id = R.id.btn_download_preview;
      Button btnDownloadPreview = rootView.findViewById(id);
      if (btnDownloadPreview == null) {
        break missingId;
      }

      id = R.id.btn_save_to_bag;
      Button btnSaveToBag = rootView.findViewById(id);
      if (btnSaveToBag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.pb_downloading;
      // The found view is cast to ProgressBar on assignment; a view of another class under
      // pb_downloading throws ClassCastException instead of the missing-view error.
      ProgressBar pbDownloading = rootView.findViewById(id);
      if (pbDownloading == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the root still has to be a LinearLayout for the cast to
      // pass.
      return new ClassFileOperateBinding((LinearLayout) rootView, btnDownloadPreview, btnSaveToBag,
          ivBack, ivFileType, pbDownloading, tvFileName, tvFileSize, tvTitle);
    }
    // Example: if only tv_title is missing, all seven earlier lookups succeed and the last one
    // fails, so the message names tv_title. getResourceName gives the package:type/entry form of
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
