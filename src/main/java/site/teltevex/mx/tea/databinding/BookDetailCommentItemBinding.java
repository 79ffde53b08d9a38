/*
 * Binds one row of the book_detail_comment_item layout. The row shows a commenter's portrait,
 * name, comment text and date, plus a bottom view. inflate builds the row and passes it to bind.
 * bind finds each of the five children by ID in a fixed order, then wraps them with the
 * LinearLayout root. If any child is missing, bind throws a NullPointerException that names the
 * first missing ID.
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

public final class BookDetailCommentItemBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind and returned with that type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Declared as plain View, so any widget type carrying the view_bottom ID satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  private BookDetailCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserPortrait, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentDate, @NonNull TextView tvUserName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvUserName = tvUserName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the row root as the return value passed to bind.
    View root = inflater.inflate(R.layout.book_detail_comment_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; with null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so a break from any step leaves the matching ID for
    // the error report.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // A View-typed lookup never fails because of the widget's class, only because the ID is
      // absent.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or this cast throws ClassCastException.
      return new BookDetailCommentItemBinding((LinearLayout) rootView, ivUserPortrait,
          tvCommentContent, tvCommentDate, tvUserName, viewBottom);
    }
    // For example, a missing tv_comment_date leaves id as R.id.tv_comment_date after two
    // successful lookups, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
