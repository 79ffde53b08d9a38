/*
 * Binds the download field layout, whose root LinearLayout is itself exposed as content, so both
 * fields refer to the same view.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ActDownloadFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private ActDownloadFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_download_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadFieldBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly because no child lookup would fail first; a null root gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to LinearLayout for content with no id lookup; a root of another type
    // throws ClassCastException here.
    LinearLayout content = (LinearLayout) rootView;

    return new ActDownloadFieldBinding((LinearLayout) rootView, content);
  }
}
