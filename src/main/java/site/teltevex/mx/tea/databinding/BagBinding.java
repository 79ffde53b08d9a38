/*
 * Binds the R.layout.bag layout, whose root is a single FrameLayout. bind stores that root both as
 * the root and as flContent, so callers can use the frame as a container.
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

public final class BagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private BagBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BagBinding bind(@NonNull View rootView) {
    // Casting null would pass, so this check is the only thing stopping a null root from creating
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent is the root view itself, not a child found by ID. flContent and getRoot()
    // therefore always return the same FrameLayout, and there is no missing-view error path.
    FrameLayout flContent = (FrameLayout) rootView;

    return new BagBinding((FrameLayout) rootView, flContent);
  }
}
