/*
 * Binds the class_file layout, whose root FrameLayout is also the only exposed child, so bind does
 * no id lookups. It casts the root once and stores it twice: as the root and as flContent.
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

public final class ClassFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; flContent is simply the public alias for the container.
   */
  @NonNull
  public final FrameLayout flContent;

  private ClassFileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the FrameLayout root itself; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.class_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassFileBinding bind(@NonNull View rootView) {
    // Explicit guard because no findViewById call exists here to fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ClassFileBinding((FrameLayout) rootView, flContent);
  }
}
