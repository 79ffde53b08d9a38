/*
 * Wraps the msg_recv_list_menu_item layout, whose root is itself a TextView, so bind needs no ID
 * lookup. bind null-checks the root, casts it, and stores the same view as both the root and the
 * textView field.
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

public final class MsgRecvListMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This field and rootView refer to the same object, so any change made through either reference
   * affects one single view.
   */
  @NonNull
  public final TextView textView;

  private MsgRecvListMenuItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRecvListMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRecvListMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the TextView itself, which bind then uses for both fields.
    View root = inflater.inflate(R.layout.msg_recv_list_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRecvListMenuItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root instead of calling findViewById means the layout's root element must be a
    // TextView or a subclass; otherwise this throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new MsgRecvListMenuItemBinding((TextView) rootView, textView);
  }
}
