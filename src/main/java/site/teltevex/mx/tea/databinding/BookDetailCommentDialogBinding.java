/*
 * Binds the book_detail_comment_dialog layout: a FrameLayout with a text input and cancel and
 * confirm texts. inflate builds the view tree and passes it to bind. bind resolves each child by
 * ID and returns the binding only when all three exist.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class BookDetailCommentDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, matching the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private BookDetailCommentDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the root that bind receives is always the
    // dialog layout itself.
    View root = inflater.inflate(R.layout.book_detail_comment_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_input, tv_cancel, tv_confirm. Only the first missing one is
    // reported, because the break skips the rest.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; another type throws
      // ClassCastException.
      return new BookDetailCommentDialogBinding((FrameLayout) rootView, etInput, tvCancel,
          tvConfirm);
    }
    // The numeric ID in id is converted to its resource name so that the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
