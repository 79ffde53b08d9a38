/*
 * Binds the picture rotation layout: a FrameLayout root with confirm, rotate-left and rotate-right
 * buttons and an ImageView. inflate loads R.layout.act_rotate_picture and passes it to bind, so a
 * binding exists only when all four views are found.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ActRotatePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnLeftRotate;

  @NonNull
  public final Button btnRightRotate;

  @NonNull
  public final ImageView imageView;

  private ActRotatePictureBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnLeftRotate, @NonNull Button btnRightRotate, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLeftRotate = btnLeftRotate;
    this.btnRightRotate = btnRightRotate;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRotatePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRotatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the parent's layout params without adding the view twice; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_rotate_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRotatePictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is set before each, so a break reports only the first
    // missing view. If both rotate buttons were absent, the message names btn_left_rotate.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_left_rotate;
      Button btnLeftRotate = rootView.findViewById(id);
      if (btnLeftRotate == null) {
        break missingId;
      }

      id = R.id.btn_right_rotate;
      Button btnRightRotate = rootView.findViewById(id);
      if (btnRightRotate == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException here.
      return new ActRotatePictureBinding((FrameLayout) rootView, btnConfirm, btnLeftRotate,
          btnRightRotate, imageView);
    }
    // The missing id is resolved to its resource name so the exception text names the view rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
