/*
 * Wraps the class_create layout, a LinearLayout holding a submit button, two editable text fields,
 * a back image and three read-only labels, and exposes each as a public non-null field. Either
 * inflate overload builds the view tree and hands it to bind; bind can also wrap a tree built
 * elsewhere. Nothing in the binding holds state beyond these view references, so the caller owns
 * listeners, text and lifetime.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ClassCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is stored; no click handling is attached here, so the owning screen must
   * set its own listener.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The two EditText fields are the only editable inputs in this binding; reading their text is
   * left to the caller.
   */
  @NonNull
  public final EditText etClassName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSubjectName;

  private ClassCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etClassName, @NonNull EditText etUserName, @NonNull ImageView ivBack,
      @NonNull TextView tvGradeName, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etClassName = etClassName;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.tvGradeName = tvGradeName;
    this.tvSchoolName = tvSchoolName;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a detached tree, for example an activity's content view; the result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks, so inflate returns the new root,
    // which bind needs, instead of the parent. Attaching is then done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.class_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still set to the view that was not found; the local String declared after it shares the name
    // but lives in a separate namespace from the label.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_class_name;
      EditText etClassName = rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = rootView.findViewById(id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, so none of the constructor
      // arguments can be null.
      return new ClassCreateBinding((LinearLayout) rootView, btnSubmit, etClassName, etUserName,
          ivBack, tvGradeName, tvSchoolName, tvSubjectName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. Example: a layout
    // with no et_user_name but every earlier view present stops at that third lookup and names
    // et_user_name, even if later views such as tv_grade_name are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
