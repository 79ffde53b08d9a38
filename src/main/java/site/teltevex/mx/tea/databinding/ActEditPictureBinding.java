/*
 * Binds the picture editing layout: a RelativeLayout root holding a colour picker, a frame
 * container and a navigation LinearLayout. inflate loads R.layout.act_edit_picture and always goes
 * through bind, which requires all three views.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.ColorPickerView;

public final class ActEditPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout navigation;

  private ActEditPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull FrameLayout container,
      @NonNull LinearLayout navigation) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.container = container;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the view is added by hand,
    // and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.act_edit_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it names the first missing view. For example,
    // a layout without the container yields a message ending in id/container, and views after it
    // are not looked up.
    missingId: {
      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayout navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActEditPictureBinding((RelativeLayout) rootView, colorPickerView, container,
          navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
