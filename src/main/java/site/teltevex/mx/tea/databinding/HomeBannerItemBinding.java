/*
 * Binds a banner item whose whole layout is one ImageView, so the root and ivBanner are the same
 * view and bind needs no ID lookup. inflate expands home_banner_item and passes the result to
 * bind.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class HomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivBanner;

  private HomeBannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerItemBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView, and casting null succeeds. Without this check a null
    // root would yield a binding holding null instead of failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as ivBanner; a root that is not an ImageView throws
    // ClassCastException.
    ImageView ivBanner = (ImageView) rootView;

    return new HomeBannerItemBinding((ImageView) rootView, ivBanner);
  }
}
