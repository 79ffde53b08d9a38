/*
 * Binds the class_schedule layout, exposing a back image, a LinearLayout, a PinchImageView from
 * this app's view package and two text views. The inflate methods build the tree and pass it to
 * bind. bind checks each child in a fixed order and either returns a fully filled binding or
 * throws, naming the first view it could not find.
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
import site.teltevex.mx.tea.view.PinchImageView;

public final class ClassScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Declared as PinchImageView, so the view with id pinchImageView must be that class or a
   * subclass. A different type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final PinchImageView pinchImageView;

  @NonNull
  public final TextView tvReUpload;

  @NonNull
  public final TextView tvUpload;

  private ClassScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmpty, @NonNull PinchImageView pinchImageView,
      @NonNull TextView tvReUpload, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.pinchImageView = pinchImageView;
    this.tvReUpload = tvReUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.class_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, ll_empty, pinchImageView, tv_re_upload, tv_upload. If ll_empty is the
    // first missing one, id stays at R.id.ll_empty and the remaining three are never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.pinchImageView;
      PinchImageView pinchImageView = rootView.findViewById(id);
      if (pinchImageView == null) {
        break missingId;
      }

      id = R.id.tv_re_upload;
      TextView tvReUpload = rootView.findViewById(id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ClassScheduleBinding((LinearLayout) rootView, ivBack, llEmpty, pinchImageView,
          tvReUpload, tvUpload);
    }
    // Converts the int id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
