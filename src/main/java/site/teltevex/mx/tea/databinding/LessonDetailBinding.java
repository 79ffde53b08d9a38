/*
 * Binds the lesson detail layout, whose only view is a FrameLayout that is both the root and
 * flContent, so bind casts instead of searching by ID. inflate expands lesson_detail and passes
 * the result straight to bind.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class LessonDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private LessonDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonDetailBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a binding holding null,
    // since no lookup dereferences it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent and rootView are one object; a root of another type throws ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;

    return new LessonDetailBinding((FrameLayout) rootView, flContent);
  }
}
