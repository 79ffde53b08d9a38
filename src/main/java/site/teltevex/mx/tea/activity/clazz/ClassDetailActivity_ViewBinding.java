/*
 * Wires ClassDetailActivity to its layout. Four text fields are looked up and cast, and five views
 * get debouncing listeners that route taps to the back, schedule, day-off, contact-list and
 * class-file handlers. Only the clickable views are kept in fields, so unbind can remove their
 * listeners after nulling the activity's fields.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassDetailActivity_ViewBinding implements Unbinder {
  private ClassDetailActivity target;

  private View ivBackView;
  private View tvScheduleView;
  private View tvDayOffView;
  private View tvContactListView;
  private View tvClassFileView;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // The root is the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another type. The quoted text
    // names the field in that message.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_number = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tv_class_number'", TextView.class);
    target.tv_teacher_count = Utils.findRequiredViewAsType(source, R.id.tv_teacher_count, "field 'tv_teacher_count'", TextView.class);
    target.tv_student_count = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'tv_student_count'", TextView.class);
    // The five click targets have no field on the activity. The local view variable is reused for
    // each one and then kept in a field here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    ivBackView = view;
    // The debouncing listener drops taps that arrive before its reset runs, so a fast double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "method 'onClick_schedule'");
    tvScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_schedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day_off, "method 'onClick_dayOff'");
    tvDayOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_dayOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_list, "method 'onClick_contactList'");
    tvContactListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_contactList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_file, "method 'onClick_classFile'");
    tvClassFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_classFile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // A second unbind fails here, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.tv_class_number = null;
    target.tv_teacher_count = null;
    target.tv_student_count = null;

    // Detaching the listeners stops the views from holding the activity through the handler calls.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScheduleView.setOnClickListener(null);
    tvScheduleView = null;
    tvDayOffView.setOnClickListener(null);
    tvDayOffView = null;
    tvContactListView.setOnClickListener(null);
    tvContactListView = null;
    tvClassFileView.setOnClickListener(null);
    tvClassFileView = null;
  }
}
