/*
 * Binds the chat_list layout: a LinearLayout root wrapping one FrameLayout container. inflate
 * creates the tree and hands it to bind. bind requires fl_chat_list to be present and throws with
 * that ID's resource name otherwise.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ChatListBinding implements ViewBinding {
  /**
   * Cast to LinearLayout by bind and returned with that type from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChatList;

  private ChatListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChatList) {
    this.rootView = rootView;
    this.flChatList = flChatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the step below attaches it only when asked.
    View root = inflater.inflate(R.layout.chat_list, parent, false);
    if (attachToParent) {
      // The parent must not be null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListBinding bind(@NonNull View rootView) {
    int id;
    // The only ID this block can leave in id is R.id.fl_chat_list.
    missingId: {
      id = R.id.fl_chat_list;
      FrameLayout flChatList = rootView.findViewById(id);
      if (flChatList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ChatListBinding((LinearLayout) rootView, flChatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
