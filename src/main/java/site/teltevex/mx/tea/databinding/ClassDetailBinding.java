/*
 * Binds the class_detail layout to ten typed fields: two images and eight text views under a
 * LinearLayout root. Callers build the tree through an inflate overload or pass an existing tree
 * to bind; both routes end in bind. Each lookup searches the root and its descendants by id, and
 * the first failure stops the whole bind with an exception, so a binding either has every view or
 * is never created. Views are looked up in alphabetical order of their id names, which decides
 * which id a failure reports.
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

public final class ClassDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields are views found inside this root, not copies of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvClassFile;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView tvContactList;

  @NonNull
  public final TextView tvDayOff;

  @NonNull
  public final TextView tvSchedule;

  /**
   * The two count labels, like every field here, are TextView references only; any number shown in
   * them is set by the caller.
   */
  @NonNull
  public final TextView tvStudentCount;

  @NonNull
  public final TextView tvTeacherCount;

  private ClassDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull TextView tvClassFile, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNumber, @NonNull TextView tvContactList,
      @NonNull TextView tvDayOff, @NonNull TextView tvSchedule,
      @NonNull TextView tvStudentCount, @NonNull TextView tvTeacherCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvClassFile = tvClassFile;
    this.tvClassName = tvClassName;
    this.tvClassNumber = tvClassNumber;
    this.tvContactList = tvContactList;
    this.tvDayOff = tvDayOff;
    this.tvSchedule = tvSchedule;
    this.tvStudentCount = tvStudentCount;
    this.tvTeacherCount = tvTeacherCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the tree is returned free-standing and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params that fit it; attaching is
    // left to the branch below, because inflating with attach true would return parent instead of
    // the layout root. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.class_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any lookup that returns null jumps to the error code after this block with id still holding
    // the failed id. Example: if iv_logo and tv_schedule are both missing, the lookup stops at
    // iv_logo, the second check, and only iv_logo is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_class_file;
      TextView tvClassFile = rootView.findViewById(id);
      if (tvClassFile == null) {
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

      id = R.id.tv_contact_list;
      TextView tvContactList = rootView.findViewById(id);
      if (tvContactList == null) {
        break missingId;
      }

      id = R.id.tv_day_off;
      TextView tvDayOff = rootView.findViewById(id);
      if (tvDayOff == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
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

      // Reached only after all ten lookups succeed. The cast still requires the root itself to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ClassDetailBinding((LinearLayout) rootView, ivBack, ivLogo, tvClassFile,
          tvClassName, tvClassNumber, tvContactList, tvDayOff, tvSchedule, tvStudentCount,
          tvTeacherCount);
    }
    // The numeric id becomes its package:type/entry name for the message; the NullPointerException
    // carries that name so the missing view can be told apart from other null failures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
