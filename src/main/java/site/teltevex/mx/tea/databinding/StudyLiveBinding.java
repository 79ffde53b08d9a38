/*
 * Binds the study_live layout, a LinearLayout root holding a Button and an EditText, and exposes
 * both as final fields. Callers get an instance from either inflate overload, which creates the
 * view tree and passes it to bind, or from bind directly on an existing view. bind checks
 * btn_enter, then et_code, and throws on the first one missing.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class StudyLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final EditText etCode;

  private StudyLiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull EditText etCode) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is left detached; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // both children were found.
      return new StudyLiveBinding((LinearLayout) rootView, btnEnter, etCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
