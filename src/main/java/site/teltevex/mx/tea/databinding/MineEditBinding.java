/*
 * Wraps the mine_edit layout, whose FrameLayout root also serves as its only exposed view,
 * flContent. inflate creates the tree and bind wraps it. bind checks only for null and casts, so
 * it never reports a missing child id.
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

public final class MineEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private MineEditBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineEditBinding bind(@NonNull View rootView) {
    // Without this check, the casts below would let a null root through, and the object would be
    // built with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: flContent and getRoot() return the same object, and a root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;

    return new MineEditBinding((FrameLayout) rootView, flContent);
  }
}
