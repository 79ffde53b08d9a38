/*
 * Binds the attendance-record layout, R.layout.attendance_record, which exposes only its
 * LinearLayout root with no child view fields. inflate builds the tree and bind wraps the root
 * after a null check.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

/**
 * 考勤记录
 */
public final class AttendanceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AttendanceRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceRecordBinding bind(@NonNull View rootView) {
    // No lookup follows that would dereference rootView, and casting null succeeds in Java.
    // Without this check a null argument would silently produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a LinearLayout.
    return new AttendanceRecordBinding((LinearLayout) rootView);
  }
}
