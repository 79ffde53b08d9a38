/*
 * Connects ClassClockRequestFragment to its layout. The constructor finds each view by id in
 * source and stores it in the matching fragment field. For the four clock buttons it also keeps
 * the view here and installs a click listener that forwards to target.onClick. unbind reverses
 * this by nulling every bound field and removing the four listeners, so it may run only once.
 */
package site.teltevex.mx.tea.activity.attendance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ClassClockRequestFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ClassClockRequestFragment target;

  /**
   * view2131296385 and the three fields below keep the button views so unbind can detach their
   * listeners.
   */
  private View view2131296385;

  private View view2131296386;

  private View view2131296387;

  private View view2131296388;

  public ClassClockRequestFragment_ViewBinding(final ClassClockRequestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error quoting the description string if the id is
    // missing from source or the view is not of the given type.
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    target.tvCheckOutTime = Utils.findRequiredViewAsType(source, R.id.tv_check_out_time, "field 'tvCheckOutTime'", TextView.class);
    target.llCheckIn = Utils.findRequiredViewAsType(source, R.id.ll_check_in, "field 'llCheckIn'", ViewGroup.class);
    target.llCheckOut = Utils.findRequiredViewAsType(source, R.id.ll_check_out, "field 'llCheckOut'", ViewGroup.class);
    target.llCheckInInfo = Utils.findRequiredViewAsType(source, R.id.ll_check_in_info, "field 'llCheckInInfo'", ViewGroup.class);
    target.llCheckOutInfo = Utils.findRequiredViewAsType(source, R.id.ll_check_out_info, "field 'llCheckOutInfo'", ViewGroup.class);
    // Looked up as a plain View first, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'checkIn' and method 'onClick'");
    target.checkIn = Utils.castView(view, R.id.btn_check_in, "field 'checkIn'", TextView.class);
    view2131296385 = view;
    // DebouncingOnClickListener ignores clicks that follow one still being handled until it
    // re-enables itself on the main thread, so a quick double tap sends one clock request, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_out, "field 'checkOut' and method 'onClick'");
    target.checkOut = Utils.castView(view, R.id.btn_check_out, "field 'checkOut'", TextView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_in_field, "field 'checkInField' and method 'onClick'");
    target.checkInField = Utils.castView(view, R.id.btn_check_in_field, "field 'checkInField'", TextView.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_out_field, "field 'checkOutField' and method 'onClick'");
    target.checkOutField = Utils.castView(view, R.id.btn_check_out_field, "field 'checkOutField'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStartCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_start_create_time, "field 'tvStartCreateTime'", TextView.class);
    target.tvEndCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_end_create_time, "field 'tvEndCreateTime'", TextView.class);
    target.tvStartState = Utils.findRequiredViewAsType(source, R.id.tv_start_state, "field 'tvStartState'", TextView.class);
    target.tvEndState = Utils.findRequiredViewAsType(source, R.id.tv_end_state, "field 'tvEndState'", TextView.class);
    target.tvStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tvStartLocation'", TextView.class);
    target.tvEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_end_location, "field 'tvEndLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassClockRequestFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's check of checkIn in onLocationChanged relies on these fields being nulled.
    target.tvCheckInTime = null;
    target.tvCheckOutTime = null;
    target.llCheckIn = null;
    target.llCheckOut = null;
    target.llCheckInInfo = null;
    target.llCheckOutInfo = null;
    target.checkIn = null;
    target.checkOut = null;
    target.checkInField = null;
    target.checkOutField = null;
    target.tvStartCreateTime = null;
    target.tvEndCreateTime = null;
    target.tvStartState = null;
    target.tvEndState = null;
    target.tvStartLocation = null;
    target.tvEndLocation = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
