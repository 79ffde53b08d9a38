/*
 * Binds the file_item layout: a RelativeLayout row holding two TextViews and an ImageView. inflate
 * creates the view tree and hands it to bind. bind looks up the three children in a fixed order
 * and builds the binding only when all three are found. Callers then reach the row's views through
 * the public final fields and getRoot.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgFileSize;

  @NonNull
  public final ImageView msgFileTypeImg;

  @NonNull
  public final TextView msgFilename;

  private FileItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView msgFileSize,
      @NonNull ImageView msgFileTypeImg, @NonNull TextView msgFilename) {
    this.rootView = rootView;
    this.msgFileSize = msgFileSize;
    this.msgFileTypeImg = msgFileTypeImg;
    this.msgFilename = msgFilename;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the item's own
    // root rather than the parent. Attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.msg_file_size;
      TextView msgFileSize = rootView.findViewById(id);
      if (msgFileSize == null) {
        break missingId;
      }

      id = R.id.msg_file_type_img;
      ImageView msgFileTypeImg = rootView.findViewById(id);
      if (msgFileTypeImg == null) {
        break missingId;
      }

      id = R.id.msg_filename;
      TextView msgFilename = rootView.findViewById(id);
      if (msgFilename == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so no field ever holds null. The
      // root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FileItemBinding((RelativeLayout) rootView, msgFileSize, msgFileTypeImg,
          msgFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
