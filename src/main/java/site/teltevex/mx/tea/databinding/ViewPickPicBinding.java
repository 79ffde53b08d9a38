/*
 * Binds the view_pick_pic layout, a LinearLayout root with an ImageView and a nested LinearLayout,
 * exposed as ivAddImage and llContainer. Either inflate overload builds the tree and hands it to
 * bind, and bind can also wrap an already inflated root. Lookups run in the order iv_add_image,
 * then ll_container, and the first miss throws a NullPointerException carrying its resource name.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ViewPickPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final LinearLayout llContainer;

  private ViewPickPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddImage,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pick_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_image;
      ImageView ivAddImage = rootView.findViewById(id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Both children were found; the root cast still requires a LinearLayout.
      return new ViewPickPicBinding((LinearLayout) rootView, ivAddImage, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
