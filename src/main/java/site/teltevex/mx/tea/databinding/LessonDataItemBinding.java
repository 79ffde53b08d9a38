/*
 * Binds a lesson list item: a FrameLayout root with a user portrait and five text views for
 * category, grade, title, user name and watch count. inflate expands lesson_data_item and hands
 * the root to bind, which resolves the six children in that field order. The first absent child
 * stops the search and becomes the subject of the thrown NullPointerException, so a returned
 * binding always has all six views.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class LessonDataItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWatchCount;

  private LessonDataItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivUserPortrait,
      @NonNull TextView tvCategory, @NonNull TextView tvGrade, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.ivUserPortrait = ivUserPortrait;
    this.tvCategory = tvCategory;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached, and layout attributes that depend on a parent are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lesson_data_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonDataItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The six lookups run in sequence. If tv_grade and tv_title were both missing, only tv_grade
    // would be reported, since the block exits at the first.
    missingId: {
      id = R.id.iv_user_portrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView tvWatchCount = rootView.findViewById(id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-ID error.
      return new LessonDataItemBinding((FrameLayout) rootView, ivUserPortrait, tvCategory, tvGrade,
          tvTitle, tvUserName, tvWatchCount);
    }
    // getResourceName converts the int in id back to its resource name, giving a readable message
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
