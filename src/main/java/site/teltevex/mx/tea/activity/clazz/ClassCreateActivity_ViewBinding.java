/*
 * Binds ClassCreateActivity's annotated fields and click handlers to its views. The constructor
 * looks up each id under the given root, casts it, assigns the field and attaches a debouncing
 * listener that calls the matching activity method. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once per binding.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassCreateActivity_ViewBinding implements Unbinder {
  private ClassCreateActivity target;

  private View tvSubjectNameView;
  private View tvGradeNameView;
  private View ivBackView;
  private View btnSubmitView;

  @UiThread
  public ClassCreateActivity_ViewBinding(ClassCreateActivity target) {
    // The window's decor view is used as the root, so the layout must already be set when this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCreateActivity_ViewBinding(final ClassCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    // tv_subject_name is both a field and a click target. It is found once as a View, cast for the
    // field, and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_subject_name, "field 'tv_subject_name' and method 'onClick_pickSubject'");
    target.tv_subject_name = Utils.castView(view, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    tvSubjectNameView = view;
    // The debouncing listener ignores extra taps that come before its reset runs. This keeps a
    // quick double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_pickSubject();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade_name, "field 'tv_grade_name' and method 'onClick_pickGrade'");
    target.tv_grade_name = Utils.castView(view, R.id.tv_grade_name, "field 'tv_grade_name'", TextView.class);
    tvGradeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_pickGrade();
      }
    });
    target.et_class_name = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'et_class_name'", EditText.class);
    // Back and submit are bound only to methods, not fields. Their views are kept only so unbind
    // can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCreateActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.tv_school_name = null;
    target.tv_subject_name = null;
    target.tv_grade_name = null;
    target.et_class_name = null;

    // Removing the listeners means the views no longer point at the activity once it is unbound.
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvGradeNameView.setOnClickListener(null);
    tvGradeNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
