/*
 * Gives typed access to the icon and name views of the msg_read_item layout. inflate creates the
 * layout, optionally adds it to a parent and passes the root to bind. bind finds both children by
 * ID and fails with the missing ID's name if either is absent; otherwise the instance keeps the
 * LinearLayout root for getRoot.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgReadItemIcon;

  @NonNull
  public final TextView msgReadItemName;

  private MsgReadItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgReadItemIcon,
      @NonNull TextView msgReadItemName) {
    this.rootView = rootView;
    this.msgReadItemIcon = msgReadItemIcon;
    this.msgReadItemName = msgReadItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the item's own
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.msg_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgReadItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name, so if both are missing only the icon's ID appears in
    // the error.
    missingId: {
      id = R.id.msg_read_item_icon;
      ImageView msgReadItemIcon = rootView.findViewById(id);
      if (msgReadItemIcon == null) {
        break missingId;
      }

      id = R.id.msg_read_item_name;
      TextView msgReadItemName = rootView.findViewById(id);
      if (msgReadItemName == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new MsgReadItemBinding((LinearLayout) rootView, msgReadItemIcon, msgReadItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
