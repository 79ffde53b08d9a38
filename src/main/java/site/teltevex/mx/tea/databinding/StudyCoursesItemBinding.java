/*
 * Wraps one inflated study_courses_item layout and exposes its child views as final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds a root view and
 * hands it to bind. bind finds each required child by id, stops at the first one absent and
 * reports it by resource name, so only a complete set reaches the private constructor. The root
 * must be a ConstraintLayout, since bind casts it for both rootView and studySyncItemRoot.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class StudyCoursesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView hasUpdate;

  @NonNull
  public final TextView studied;

  @NonNull
  public final ConstraintLayout studySyncItemRoot;

  @NonNull
  public final AppCompatImageView videoIcon;

  @NonNull
  public final AppCompatImageView videoThumnail;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private StudyCoursesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView courseName,
      @NonNull TextView hasUpdate, @NonNull TextView studied,
      @NonNull ConstraintLayout studySyncItemRoot, @NonNull AppCompatImageView videoIcon,
      @NonNull AppCompatImageView videoThumnail) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.hasUpdate = hasUpdate;
    this.studied = studied;
    this.studySyncItemRoot = studySyncItemRoot;
    this.videoIcon = videoIcon;
    this.videoThumnail = videoThumnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout parameters; attaching is done explicitly
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.study_courses_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCoursesItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names exactly the first missing view.
    int id;
    missingId: {
      id = R.id.courseName;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.hasUpdate;
      TextView hasUpdate = rootView.findViewById(id);
      if (hasUpdate == null) {
        break missingId;
      }

      id = R.id.studied;
      TextView studied = rootView.findViewById(id);
      if (studied == null) {
        break missingId;
      }

      // studySyncItemRoot is the root itself rather than a child, so the same object is held in
      // both rootView and this field.
      ConstraintLayout studySyncItemRoot = (ConstraintLayout) rootView;

      id = R.id.videoIcon;
      AppCompatImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videoThumnail;
      AppCompatImageView videoThumnail = rootView.findViewById(id);
      if (videoThumnail == null) {
        break missingId;
      }

      return new StudyCoursesItemBinding((ConstraintLayout) rootView, courseName, hasUpdate,
          studied, studySyncItemRoot, videoIcon, videoThumnail);
    }
    // getResourceName gives the package:type/entry form; for example, a missing hasUpdate yields a
    // message ending in :id/hasUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
