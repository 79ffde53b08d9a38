/*
 * Binds the frag_clock_request layout, a LinearLayout root with sixteen required children: four
 * TextViews with btn ids, four LinearLayouts, and eight further TextViews split into
 * check-in/check-out and start/end groups. inflate builds the tree and delegates to bind. bind
 * walks the ids in a fixed order and stops at the first null; otherwise it passes all sixteen
 * views plus the root to the private constructor. Callers reach each child through its public
 * final field, which is never null after construction, and reach the whole layout through getRoot.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class FragClockRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable through this field. The lookup
   * accepts any TextView subclass placed under this id in the layout.
   */
  @NonNull
  public final TextView btnCheckIn;

  @NonNull
  public final TextView btnCheckInField;

  @NonNull
  public final TextView btnCheckOut;

  @NonNull
  public final TextView btnCheckOutField;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llCheckInInfo;

  @NonNull
  public final LinearLayout llCheckOut;

  @NonNull
  public final LinearLayout llCheckOutInfo;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCheckOutTime;

  @NonNull
  public final TextView tvEndCreateTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvEndState;

  @NonNull
  public final TextView tvStartCreateTime;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvStartState;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragClockRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCheckIn,
      @NonNull TextView btnCheckInField, @NonNull TextView btnCheckOut,
      @NonNull TextView btnCheckOutField, @NonNull LinearLayout llCheckIn,
      @NonNull LinearLayout llCheckInInfo, @NonNull LinearLayout llCheckOut,
      @NonNull LinearLayout llCheckOutInfo, @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCheckOutTime, @NonNull TextView tvEndCreateTime,
      @NonNull TextView tvEndLocation, @NonNull TextView tvEndState,
      @NonNull TextView tvStartCreateTime, @NonNull TextView tvStartLocation,
      @NonNull TextView tvStartState) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnCheckInField = btnCheckInField;
    this.btnCheckOut = btnCheckOut;
    this.btnCheckOutField = btnCheckOutField;
    this.llCheckIn = llCheckIn;
    this.llCheckInInfo = llCheckInInfo;
    this.llCheckOut = llCheckOut;
    this.llCheckOutInfo = llCheckOutInfo;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.tvEndCreateTime = tvEndCreateTime;
    this.tvEndLocation = tvEndLocation;
    this.tvEndState = tvEndState;
    this.tvStartCreateTime = tvStartCreateTime;
    this.tvStartLocation = tvStartLocation;
    this.tvStartState = tvStartState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragClockRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers that attach the root themselves. With no parent, the root element's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragClockRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the layout params type. attachToRoot stays false so
    // the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.frag_clock_request, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragClockRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. The order only decides
      // which id is reported when several are missing.
      id = R.id.btn_check_in;
      TextView btnCheckIn = rootView.findViewById(id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_check_in_field;
      TextView btnCheckInField = rootView.findViewById(id);
      if (btnCheckInField == null) {
        break missingId;
      }

      id = R.id.btn_check_out;
      TextView btnCheckOut = rootView.findViewById(id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.btn_check_out_field;
      TextView btnCheckOutField = rootView.findViewById(id);
      if (btnCheckOutField == null) {
        break missingId;
      }

      // Here the expected type changes to LinearLayout. If a view with this id exists but is
      // another type, the assignment from findViewById's generic result throws ClassCastException
      // rather than taking the missing-id path.
      id = R.id.ll_check_in;
      LinearLayout llCheckIn = rootView.findViewById(id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_check_in_info;
      LinearLayout llCheckInInfo = rootView.findViewById(id);
      if (llCheckInInfo == null) {
        break missingId;
      }

      id = R.id.ll_check_out;
      LinearLayout llCheckOut = rootView.findViewById(id);
      if (llCheckOut == null) {
        break missingId;
      }

      id = R.id.ll_check_out_info;
      LinearLayout llCheckOutInfo = rootView.findViewById(id);
      if (llCheckOutInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_in_time;
      TextView tvCheckInTime = rootView.findViewById(id);
      if (tvCheckInTime == null) {
        break missingId;
      }

      id = R.id.tv_check_out_time;
      TextView tvCheckOutTime = rootView.findViewById(id);
      if (tvCheckOutTime == null) {
        break missingId;
      }

      id = R.id.tv_end_create_time;
      TextView tvEndCreateTime = rootView.findViewById(id);
      if (tvEndCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_end_state;
      TextView tvEndState = rootView.findViewById(id);
      if (tvEndState == null) {
        break missingId;
      }

      id = R.id.tv_start_create_time;
      TextView tvStartCreateTime = rootView.findViewById(id);
      if (tvStartCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_state;
      TextView tvStartState = rootView.findViewById(id);
      if (tvStartState == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass. The root cast requires a LinearLayout top
      // element.
      return new FragClockRequestBinding((LinearLayout) rootView, btnCheckIn, btnCheckInField,
          btnCheckOut, btnCheckOutField, llCheckIn, llCheckInInfo, llCheckOut, llCheckOutInfo,
          tvCheckInTime, tvCheckOutTime, tvEndCreateTime, tvEndLocation, tvEndState,
          tvStartCreateTime, tvStartLocation, tvStartState);
    }
    // Example: with tv_end_location absent, the break leaves id at R.id.tv_end_location, and
    // getResourceName turns it into a package:id/tv_end_location name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
