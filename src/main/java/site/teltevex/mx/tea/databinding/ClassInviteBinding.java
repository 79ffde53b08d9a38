/*
 * Wraps a view tree inflated from the class_invite layout and keeps typed references to its three
 * images and five text views, so callers skip repeated findViewById calls. Both inflate methods
 * end in bind, and bind can also be called on a view that already exists. bind looks up each child
 * once, in a fixed order, and throws as soon as one is absent. As a result, every public field is
 * non-null once an instance exists.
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

public final class ClassInviteBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvTeacherCount;

  /**
   * Private, so the only instances are the ones bind creates after all eight lookups succeed.
   */
  private ClassInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivLogo, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNumber, @NonNull TextView tvContent,
      @NonNull TextView tvStudentCount, @NonNull TextView tvTeacherCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBarcode = ivBarcode;
    this.ivLogo = ivLogo;
    this.tvClassName = tvClassName;
    this.tvClassNumber = tvClassNumber;
    this.tvContent = tvContent;
    this.tvStudentCount = tvStudentCount;
    this.tvTeacherCount = tvTeacherCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater still use parent for layout
    // params, while attachment follows attachToParent alone. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.class_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInviteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, if iv_logo is absent, iv_back and iv_barcode
    // succeed, the break leaves id equal to R.id.iv_logo, and the message names that resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = rootView.findViewById(id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_number;
      TextView tvClassNumber = rootView.findViewById(id);
      if (tvClassNumber == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_student_count;
      TextView tvStudentCount = rootView.findViewById(id);
      if (tvStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_teacher_count;
      TextView tvTeacherCount = rootView.findViewById(id);
      if (tvTeacherCount == null) {
        break missingId;
      }

      // If the view passed in is not a LinearLayout, this cast throws ClassCastException rather
      // than the NullPointerException below.
      return new ClassInviteBinding((LinearLayout) rootView, ivBack, ivBarcode, ivLogo, tvClassName,
          tvClassNumber, tvContent, tvStudentCount, tvTeacherCount);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
