/*
 * Binds the study_main layout, whose LinearLayout root holds a single required FrameLayout,
 * fl_lesson, exposed as flLesson. Instances come from inflate, which builds the tree and delegates
 * to bind, or from bind on an existing root. bind fails with a NullPointerException naming
 * fl_lesson when it is absent.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class StudyMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLesson;

  private StudyMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLesson) {
    this.rootView = rootView;
    this.flLesson = flLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters here; attaching happens after inflation
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.study_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_lesson;
      FrameLayout flLesson = rootView.findViewById(id);
      if (flLesson == null) {
        break missingId;
      }

      return new StudyMainBinding((LinearLayout) rootView, flLesson);
    }
    // Reached only by the break above, with id still set to R.id.fl_lesson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
