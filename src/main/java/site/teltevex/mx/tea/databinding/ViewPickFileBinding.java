/*
 * Binds the view_pick_file layout into a caller-supplied container and exposes five required
 * children: an ImageView, two RelativeLayouts and two TextViews. inflate requires a non-null
 * parent, adds the inflated views to it and binds the parent itself, so rootView is that
 * container. bind checks the ids in a fixed order and throws a NullPointerException naming the
 * first absent one, so a partially filled binding is never returned.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ViewPickFileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFileLogo;

  @NonNull
  public final RelativeLayout rlAddFile;

  @NonNull
  public final RelativeLayout rlFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ViewPickFileBinding(@NonNull View rootView, @NonNull ImageView ivFileLogo,
      @NonNull RelativeLayout rlAddFile, @NonNull RelativeLayout rlFileInfo,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivFileLogo = ivFileLogo;
    this.rlAddFile = rlAddFile;
    this.rlFileInfo = rlFileInfo;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickFileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the inflated views are placed directly inside parent and parent
    // becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_pick_file, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPickFileBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the message after a break names the missing view; for
    // example, if rl_file_info is absent the message ends with :id/rl_file_info, and the name and
    // size views are never looked up.
    int id;
    missingId: {
      id = R.id.iv_file_logo;
      ImageView ivFileLogo = rootView.findViewById(id);
      if (ivFileLogo == null) {
        break missingId;
      }

      id = R.id.rl_add_file;
      RelativeLayout rlAddFile = rootView.findViewById(id);
      if (rlAddFile == null) {
        break missingId;
      }

      id = R.id.rl_file_info;
      RelativeLayout rlFileInfo = rootView.findViewById(id);
      if (rlFileInfo == null) {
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

      return new ViewPickFileBinding(rootView, ivFileLogo, rlAddFile, rlFileInfo, tvFileName,
          tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
