/*
 * Binds a tab-item layout whose RelativeLayout root holds a line view and a text view. inflate
 * expands fragment_msg_tab_item and passes the root to bind, which finds both children by ID. If
 * either is missing, bind throws a NullPointerException naming the first one not found.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class FragmentMsgTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabItemLine;

  @NonNull
  public final TextView tabItemText;

  private FragmentMsgTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabItemLine, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemLine = tabItemLine;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msg_tab_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. Attaching here rather than inside the inflater keeps the
      // binding's root as the inflated view instead of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_item_line;
      LinearLayout tabItemLine = rootView.findViewById(id);
      if (tabItemLine == null) {
        break missingId;
      }

      id = R.id.tab_item_text;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after both children were found; a root of any other
      // type throws ClassCastException here.
      return new FragmentMsgTabItemBinding((RelativeLayout) rootView, tabItemLine, tabItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
