/*
 * Binds the chat_private layout, which has a back icon, a title text and a FrameLayout content
 * container under a LinearLayout root. inflate builds the layout and passes it to bind. bind finds
 * the three children in order and throws, naming the ID, at the first one that is missing.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ChatPrivateBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, which depends on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private ChatPrivateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached yet, so the layout's root is the view passed to bind.
    View root = inflater.inflate(R.layout.chat_private, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPrivateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID of the first child not found.
    // Later lookups are skipped.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ChatPrivateBinding((LinearLayout) rootView, flContent, ivBack, tvTitle);
    }
    // For example, a missing iv_back leaves id as R.id.iv_back, and its resource name is put into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
