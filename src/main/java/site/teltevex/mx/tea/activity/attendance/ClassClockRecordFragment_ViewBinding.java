/*
 * Looks up the calendar and six TextViews of the clock-record fragment by id inside the given root
 * view and stores them in its fields; unbind clears those fields and may run only once per
 * binding.
 */
package site.teltevex.mx.tea.activity.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gac.calendarviewgac.CalendarViewGAC;

import site.teltevex.mx.tea.R;

public class ClassClockRecordFragment_ViewBinding implements Unbinder {
  private ClassClockRecordFragment target;

  /**
   * Only a root-view constructor exists, since a fragment's views live in its own view, not the
   * window; source must be that inflated view.
   */
  public ClassClockRecordFragment_ViewBinding(ClassClockRecordFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type, so the layout must contain all seven ids.
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarViewGAC.class);
    target.decCheckIn = Utils.findRequiredViewAsType(source, R.id.dec_check_in, "field 'decCheckIn'", TextView.class);
    target.decCheckOut = Utils.findRequiredViewAsType(source, R.id.dec_check_out, "field 'decCheckOut'", TextView.class);
    target.tvCheckIn = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tvCheckIn'", TextView.class);
    target.tvCheckOut = Utils.findRequiredViewAsType(source, R.id.tv_check_out, "field 'tvCheckOut'", TextView.class);
    target.tvCheckInStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status, "field 'tvCheckInStatus'", TextView.class);
    target.tvCheckOutStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_out_status, "field 'tvCheckOutStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassClockRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    // After this the fields are null, so code that touches them must first check that the view
    // still exists, as the fragment's callbacks do with getView().
    target.calendar = null;
    target.decCheckIn = null;
    target.decCheckOut = null;
    target.tvCheckIn = null;
    target.tvCheckOut = null;
    target.tvCheckInStatus = null;
    target.tvCheckOutStatus = null;
  }
}
