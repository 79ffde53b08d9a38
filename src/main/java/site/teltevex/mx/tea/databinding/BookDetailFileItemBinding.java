/*
 * Binds the book_detail_file_item layout, whose LinearLayout root holds a single PickFileView.
 * inflate builds the layout and passes it to bind. bind returns the binding if pickFileView is
 * found and throws with its resource name if not.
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
import site.teltevex.mx.tea.view.PickFileView;

public final class BookDetailFileItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with the LinearLayout type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PickFileView pickFileView;

  private BookDetailFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull PickFileView pickFileView) {
    this.rootView = rootView;
    this.pickFileView = pickFileView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflated root, not the parent, is what bind
    // searches.
    View root = inflater.inflate(R.layout.book_detail_file_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailFileItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID the error path can report is R.id.pickFileView.
    missingId: {
      id = R.id.pickFileView;
      PickFileView pickFileView = rootView.findViewById(id);
      if (pickFileView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new BookDetailFileItemBinding((LinearLayout) rootView, pickFileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
