/*
 * Binds the frag_clock_record layout: a ScrollView root containing a CalendarViewGAC and six
 * TextViews whose ids come in check-in and check-out pairs. Construction runs from inflate to bind
 * to the private constructor. bind checks the seven children in field order before any instance
 * exists, so a layout missing one of them cannot produce a partial binding. The fields are final,
 * so a binding stays tied to the view tree it was built from; binding a new tree needs a new bind
 * call.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gac.calendarviewgac.CalendarViewGAC;

import site.teltevex.mx.tea.R;

public final class FragClockRecordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarViewGAC calendar;

  @NonNull
  public final TextView decCheckIn;

  @NonNull
  public final TextView decCheckOut;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvCheckOut;

  @NonNull
  public final TextView tvCheckOutStatus;

  private FragClockRecordBinding(@NonNull ScrollView rootView, @NonNull CalendarViewGAC calendar,
      @NonNull TextView decCheckIn, @NonNull TextView decCheckOut, @NonNull TextView tvCheckIn,
      @NonNull TextView tvCheckInStatus, @NonNull TextView tvCheckOut,
      @NonNull TextView tvCheckOutStatus) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.decCheckIn = decCheckIn;
    this.decCheckOut = decCheckOut;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCheckOut = tvCheckOut;
    this.tvCheckOutStatus = tvCheckOutStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragClockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragClockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ScrollView itself. With true it would
    // return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.frag_clock_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragClockRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The calendar is looked up first, so a layout that lacks both it and any text view reports
      // the calendar id.
      id = R.id.calendar;
      CalendarViewGAC calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.dec_check_in;
      TextView decCheckIn = rootView.findViewById(id);
      if (decCheckIn == null) {
        break missingId;
      }

      id = R.id.dec_check_out;
      TextView decCheckOut = rootView.findViewById(id);
      if (decCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView tvCheckIn = rootView.findViewById(id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_check_in_status;
      TextView tvCheckInStatus = rootView.findViewById(id);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tv_check_out;
      TextView tvCheckOut = rootView.findViewById(id);
      if (tvCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_check_out_status;
      TextView tvCheckOutStatus = rootView.findViewById(id);
      if (tvCheckOutStatus == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so the layout's top element must be a ScrollView.
      // findViewById also matches ids nested at any depth beneath it.
      return new FragClockRecordBinding((ScrollView) rootView, calendar, decCheckIn, decCheckOut,
          tvCheckIn, tvCheckInStatus, tvCheckOut, tvCheckOutStatus);
    }
    // Example: if tv_check_in_status is the first absent id, id was last set to
    // R.id.tv_check_in_status before the break, and the exception message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
