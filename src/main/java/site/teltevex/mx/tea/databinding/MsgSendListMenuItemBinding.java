/*
 * Binds msg_send_list_menu_item, whose root is itself a TextView, so there are no child lookups.
 * The rootView and textView fields both hold the same object. inflate creates the view and passes
 * it to bind, which only checks for null and casts.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgSendListMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private MsgSendListMenuItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendListMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSendListMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_send_list_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendListMenuItemBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message, since no id lookup exists
    // here to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; afterwards rootView and
    // textView point at one view, so changing either changes both.
    TextView textView = (TextView) rootView;

    return new MsgSendListMenuItemBinding((TextView) rootView, textView);
  }
}
