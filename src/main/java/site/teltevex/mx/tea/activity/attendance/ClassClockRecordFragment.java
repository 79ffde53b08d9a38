/*
 * Shows one day's check-in and check-out record: on view creation it queries today's record, and
 * each date picked on the calendar queries that date, with this fragment as the Retrofit callback
 * for both. Every reply first resets both sides through onFailure, then fills the check-in and
 * check-out views from the result's startSign and endSign where present. Each side gets a success
 * or fail marker, a time text, and a status badge whose colours follow the state code. Both
 * callbacks return early once the fragment's view is gone.
 */
package site.teltevex.mx.tea.activity.attendance;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.gac.calendarviewgac.CalendarUtils;
import com.gac.calendarviewgac.CalendarViewGAC;
import com.gac.calendarviewgac.DayView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.activity.mgr.ClockManager;
import site.teltevex.mx.tea.model.ClockRecord;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.util.DateUtil;

public class ClassClockRecordFragment extends BaseFragment implements CalendarViewGAC.OnDateSelectedListener, Callback<BaseResp<ClockRecord>> {

    @BindView(R.id.calendar)
    CalendarViewGAC calendar;
    @BindView(R.id.dec_check_in)
    TextView decCheckIn;
    @BindView(R.id.dec_check_out)
    TextView decCheckOut;
    @BindView(R.id.tv_check_in)
    TextView tvCheckIn;
    @BindView(R.id.tv_check_out)
    TextView tvCheckOut;
    @BindView(R.id.tv_check_in_status)
    TextView tvCheckInStatus;
    @BindView(R.id.tv_check_out_status)
    TextView tvCheckOutStatus;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        // Today's zero-point timestamp loads the current day before the user picks any date.
        ClockManager.searchClock(DateUtil.getTodayZeroPointTimestamps(), this);
        calendar.setOnDateSelectedLintener(this);
    }

    @Override
    public void onDateSelected(DayView date) {
        Log.i(TAG, "onDateSelected: ");
        // Passes the picked DayView's year, month and day to CalendarUtils for the query
        // timestamp.
        ClockManager.searchClock(CalendarUtils.getTimeMillis(date.getDate().getYear(), date.getDate().getMonth(), date.getDay().getDay()), this);
    }

    @Override
    public void onResponse(Call<BaseResp<ClockRecord>> call, Response<BaseResp<ClockRecord>> response) {
        // A reply can arrive after the view is destroyed; the bound views are then unusable, so
        // nothing is drawn.
        if (getView() == null) return;
        // Both sides start from "none", as after a failure, so a non-2xx status, an empty body, a
        // null result or a missing sign shows no earlier day's record.
        onFailure(call, null);
        if (response.isSuccessful() && response.body() != null && response.body().result != null) {
            ClockRecord record = response.body().result;
            // A null startSign leaves the check-in views at "none".
            if (record.startSign != null) {
                // An empty time means the side exists but has no clock-in, so it gets the fail
                // marker.
                if (TextUtils.isEmpty(record.startSign.createTime)) {
                    decCheckIn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_fail));
                    tvCheckIn.setText("打卡时间：无");
                } else {

                    decCheckIn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_success));
                    // A digits-only value is read as epoch milliseconds and rewritten to HH:mm in
                    // the device time zone; a value such as "08:05" fails the match and is shown
                    // as sent.
                    if (record.startSign.createTime.matches("[0-9]+")) {
                        long time = Long.parseLong(record.startSign.createTime);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
                        // The record's own field is overwritten, so the formatted text replaces
                        // the raw timestamp in this object.
                        record.startSign.createTime = dateFormat.format(new Date(time));
                    }
                    tvCheckIn.setText("打卡时间：" + record.startSign.createTime);
                }

                // An empty stateName hides the badge and clears its text.
                if (TextUtils.isEmpty(record.startSign.stateName)) {
                    tvCheckInStatus.setVisibility(View.GONE);
                    tvCheckInStatus.setText("");
                } else {
                    tvCheckInStatus.setVisibility(View.VISIBLE);
                    tvCheckInStatus.setText(record.startSign.stateName);
                }
                // State 1 gets the checked colours and 0, 2, 3 and 4 the unchecked ones; any other
                // value hides the badge, so state 5 with stateName set still shows nothing.
                switch (record.startSign.state) {
                    case 1:
                        tvCheckInStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_has_check));
                        tvCheckInStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.baseColor));
                        break;
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                        tvCheckInStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_check));
                        tvCheckInStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.noCheckColor));
                        break;
                    default:
                        tvCheckInStatus.setVisibility(View.GONE);
                        break;
                }
            }
            // Same rules as check-in, applied to the check-out views. A null endSign leaves them at
            // "none".
            if (record.endSign != null) {
                if (TextUtils.isEmpty(record.endSign.createTime)) {
                    decCheckOut.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_fail));
                    tvCheckOut.setText("打卡时间：无");
                } else {
                    decCheckOut.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_success));
                    // Same digits-only rule as check-in: epoch milliseconds become HH:mm, other
                    // text passes through.
                    if (record.endSign.createTime.matches("[0-9]+")) {
                        long time = Long.parseLong(record.endSign.createTime);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
                        record.endSign.createTime = dateFormat.format(new Date(time));
                    }
                    tvCheckOut.setText("打卡时间：" + record.endSign.createTime);
                }

                if (TextUtils.isEmpty(record.endSign.stateName)) {
                    tvCheckOutStatus.setVisibility(View.GONE);
                    tvCheckOutStatus.setText("");
                } else {
                    tvCheckOutStatus.setVisibility(View.VISIBLE);
                    tvCheckOutStatus.setText(record.endSign.stateName);
                }
                // Same state-to-colour mapping as check-in; unknown codes hide the check-out
                // badge.
                switch (record.endSign.state) {
                    case 1:
                        tvCheckOutStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_has_check));
                        tvCheckOutStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.baseColor));
                        break;
                    case 0:
                    case 2:
                    case 3:
                    case 4:
                        tvCheckOutStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_check));
                        tvCheckOutStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.noCheckColor));
                        break;
                    default:
                        tvCheckOutStatus.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * A network or conversion failure resets both sides to "none" with hidden badges; every
     * response starts from the same reset.
     */
    @Override
    public void onFailure(Call<BaseResp<ClockRecord>> call, Throwable t) {
        // onResponse calls this with a null Throwable, so t must not be read here.
        if (getView() == null) return;
        decCheckIn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_fail));
        decCheckOut.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_clock_fail));
        tvCheckIn.setText("打卡时间：无");
        tvCheckOut.setText("打卡时间：无");

        // Text is cleared as well as hidden, so no earlier day's status remains in the badge.
        tvCheckInStatus.setVisibility(View.GONE);
        tvCheckInStatus.setText("");
        tvCheckOutStatus.setVisibility(View.GONE);
        tvCheckOutStatus.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_clock_record;
    }
}
