/*
 * Exposes the seven child views of msg_recv_file_operate as typed fields over a LinearLayout root:
 * a back image and title, a file-type image, file name and size texts, a ProgressBar and a Button.
 * An instance is obtained through inflate, which defers to bind. bind verifies that each child
 * exists, in a fixed order, before the private constructor runs, so no field of a built instance
 * is null.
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

public final class MsgRecvFileOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFileType;

  /**
   * Only a reference is held; its visibility and progress are left entirely to callers.
   */
  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  private MsgRecvFileOperateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadPreview, @NonNull ImageView ivBack, @NonNull ImageView ivFileType,
      @NonNull ProgressBar pbDownloading, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownloadPreview = btnDownloadPreview;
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
  public static MsgRecvFileOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root's layout attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvFileOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step
    // controlled by the flag below.
    View root = inflater.inflate(R.layout.msg_recv_file_operate, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvFileOperateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before checking, so the error names the first missing view in this
    // order. For example, if iv_back and tv_title are both absent, iv_back is reported.
    missingId: {
      id = R.id.btn_download_preview;
      // The element with this ID must be a Button or a subclass; a different view type fails with
      // ClassCastException on assignment.
      Button btnDownloadPreview = rootView.findViewById(id);
      if (btnDownloadPreview == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new MsgRecvFileOperateBinding((LinearLayout) rootView, btnDownloadPreview, ivBack,
          ivFileType, pbDownloading, tvFileName, tvFileSize, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
