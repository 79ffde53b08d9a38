/*
 * Binds one view tree built from the class_manage_item layout, holding a logo image, a
 * RelativeLayout and six text views beneath a LinearLayout root. The three-argument inflate with
 * attachToParent false gives the root layout params from a parent without adding it to that
 * parent, which leaves the caller to decide where it goes. Either inflate path ends in bind. bind
 * resolves the eight children in order and rejects any tree that lacks one of them.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ClassManageItemBinding implements ViewBinding {
  /**
   * The view given to bind, seen as a LinearLayout; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvClassFile;

  @NonNull
  public final TextView tvClassInvite;

  @NonNull
  public final TextView tvClassMember;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private constructor, reached only from bind once all eight lookups have returned non-null
   * views.
   */
  private ClassManageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvClassFile,
      @NonNull TextView tvClassInvite, @NonNull TextView tvClassMember,
      @NonNull TextView tvClassName, @NonNull TextView tvClassNumber,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlMain = rlMain;
    this.tvClassFile = tvClassFile;
    this.tvClassInvite = tvClassInvite;
    this.tvClassMember = tvClassMember;
    this.tvClassName = tvClassName;
    this.tvClassNumber = tvClassNumber;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot derive layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.class_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassManageItemBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups in order, a tree missing both tv_class_name and tv_teacher_name fails at
    // tv_class_name. The block is left before tv_teacher_name is ever looked up, so the message
    // names only the first absent view.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_class_file;
      TextView tvClassFile = rootView.findViewById(id);
      if (tvClassFile == null) {
        break missingId;
      }

      id = R.id.tv_class_invite;
      TextView tvClassInvite = rootView.findViewById(id);
      if (tvClassInvite == null) {
        break missingId;
      }

      id = R.id.tv_class_member;
      TextView tvClassMember = rootView.findViewById(id);
      if (tvClassMember == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_number;
      TextView tvClassNumber = rootView.findViewById(id);
      if (tvClassNumber == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout, even when all
      // eight children were found.
      return new ClassManageItemBinding((LinearLayout) rootView, ivLogo, rlMain, tvClassFile,
          tvClassInvite, tvClassMember, tvClassName, tvClassNumber, tvTeacherName);
    }
    // id holds the value set just before the failed lookup, so this reports the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
