/*
 * Tests the attendance screen against the test server, with Robolectric's LocationManager shadow
 * in place of GPS. setUp grants fine location and turns the GPS provider on for every test. The
 * shown() helper turns the rule's school-time hours into device time, and anotherDay() and
 * pickDay() drive the record calendar. The tests cover clocking at a simulated fix, field clocking
 * once ten seconds pass without a fix, leaving before replies arrive, and a day whose reply
 * carries no record.
 */
package site.teltevex.mx.tea.activity.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.fragmentView;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.openRoute;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.tap;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.text;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gac.calendarviewgac.CalendarViewGAC;
import com.gac.calendarviewgac.DayView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.work.WorkMainFragmentTest;
import site.teltevex.mx.tea.manager.AccountManager;

/** Attendance: clocking with the device's location, today's record, and a day's record on the calendar. */
public class ClassAttendanceActivityTest extends AppTestBase {
    // the app's and the server's day
    private static final ZoneOffset SCHOOL = ZoneOffset.ofHours(8);
    /**
     * Set in setUp and read by the tests, which feed fixes through it and inspect its requests.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() {
        // GPS on and location allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS enabled and the permission granted, the screen can register for updates without
        // a permission dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void clockInAndOutAtTheDevicesLocationThenPickTodayOnTheCalendar() {
        launch("token-13800000001");
        View work = WorkMainFragmentTest.workbench(next(MainActivity.class));
        ClassAttendanceActivity screen = WorkMainFragmentTest.open(work, "考勤打卡", ClassAttendanceActivity.class);
        View clock = fragmentView(screen, ClassClockRequestFragment.class);
        // The rule arrives from the server, so the test waits for it. The expected text is built
        // with shown(), so it matches whatever zone the device is in.
        waitFor("the rule", () -> text(clock, R.id.tv_check_in_time).equals("上班时间: " + shown("08:00")));
        assertEquals("下班时间: " + shown("17:30"), text(clock, R.id.tv_check_out_time));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // The fix is stamped with the current time, so it is as fresh as a real one would be.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered for GPS, and idling the looper
        // delivers it.
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clock.findViewById(R.id.btn_check_in).isEnabled());

        tap(clock, R.id.btn_check_in);
        waitFor("today's check-in", () -> clock.findViewById(R.id.ll_check_in_info).isShown());
        // The real clock time is unknown ahead of time, so only its HH:mm shape is checked.
        assertTrue(text(clock, R.id.tv_start_create_time).matches("打卡时间\\d\\d:\\d\\d"));
        assertEquals("正常", text(clock, R.id.tv_start_state));
        tap(clock, R.id.btn_check_out);
        waitFor("today's check-out", () -> clock.findViewById(R.id.ll_check_out_info).isShown());
        assertEquals("正常", text(clock, R.id.tv_end_state));

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View records = fragmentView(screen, ClassClockRecordFragment.class);
        // the calendar's day D starts at the device's midnight, in the school's day D on a device west of it
        LocalDate today = LocalDate.now(SCHOOL);
        // Picking another day first means today's pick changes the record shown, so the wait below
        // sees a reply to that pick and not text that was already there.
        pickDay(records, anotherDay());
        waitFor("another day's record", () -> text(records, R.id.tv_check_in).equals("打卡时间：无"));
        pickDay(records, today);
        waitFor("today's record", () -> text(records, R.id.tv_check_in).matches("打卡时间：\\d\\d:\\d\\d"));
        assertTrue(text(records, R.id.tv_check_out).matches("打卡时间：\\d\\d:\\d\\d"));
        assertTrue(records.findViewById(R.id.tv_check_in_status).isShown());
    }

    @Test
    public void buttonsWaitForAFixOrTenSecondsAndFieldClocksSwapThemForTheRecord() {
        // A freshly made teacher has no record today, which is why only the check-in row shows.
        AccountManager.getInstance().setToken(WorkMainFragmentTest.newTeacher("13700120001")).saveToken();
        ClassAttendanceActivity screen = openRoute("mx://attendance", ClassAttendanceActivity.class);
        View clock = fragmentView(screen, ClassClockRequestFragment.class);
        // not clocked yet: only the check-in row, its buttons off until a fix or ten seconds
        waitFor("today's empty record", () -> !clock.findViewById(R.id.ll_check_out).isShown());
        assertTrue(clock.findViewById(R.id.ll_check_in).isShown());
        assertFalse(clock.findViewById(R.id.btn_check_in_field).isEnabled());
        // No fix is simulated in this test, so only the ten seconds of looper time can enable the
        // field button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(clock.findViewById(R.id.btn_check_in_field).isEnabled());

        tap(clock, R.id.btn_check_in_field);
        waitFor("the field check-in", () -> clock.findViewById(R.id.ll_check_in_info).isShown());
        // After the field check-in, the check-in row gives way to its info, and the check-out row
        // appears.
        assertFalse(clock.findViewById(R.id.ll_check_in).isShown());
        assertTrue(clock.findViewById(R.id.ll_check_out).isShown());
        assertEquals("外勤", text(clock, R.id.tv_start_state));
        tap(clock, R.id.btn_check_out_field);
        waitFor("the field check-out", () -> clock.findViewById(R.id.ll_check_out_info).isShown());
        assertFalse(clock.findViewById(R.id.ll_check_out).isShown());
        assertEquals("外勤", text(clock, R.id.tv_end_state));
    }

    @Test
    public void leavingBeforeADaysRecordComesStopsTheLocationUpdates() {
        // The token is saved before the activity is built, since this path skips the launch flow.
        AccountManager.getInstance().setToken("token-13800000001").saveToken();
        ActivityController<ClassAttendanceActivity> controller = Robolectric.buildActivity(ClassAttendanceActivity.class).setup();
        // Picking a day sends a request for that day's record, and the screen is left before the
        // reply can arrive.
        pickDay(fragmentView(controller.get(), ClassClockRecordFragment.class), anotherDay());
        controller.pause().stop().destroy();
        // Replies are delivered only after destroy, so a late reply that restarted location
        // updates would leave a GPS request behind.
        letRepliesArrive();
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void leavingRightAfterAllowingTheLocationLeavesTheRuleAndTodaysRecordUnread() {
        // Denied at first, so setup has to ask for the permission, and getLastRequestedPermission
        // below has a request code to answer.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AccountManager.getInstance().setToken("token-13800000001").saveToken();
        ActivityController<ClassAttendanceActivity> controller = Robolectric.buildActivity(ClassAttendanceActivity.class).setup();
        // the system's location dialog answered "allow", then the screen left before the replies
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is answered by hand with the request's own code, the way the system dialog
        // would report "allow".
        controller.get().onRequestPermissionsResult(shadowOf(controller.get()).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().stop().destroy();
        // No assertion follows: the test fails only if handling the replies that arrive after
        // destroy throws.
        letRepliesArrive();
    }

    @Test
    public void aDayWhoseRecordFailsShowsNoneInsteadOfTheDayBefore() {
        String token = WorkMainFragmentTest.newTeacher("13700300002");
        // A check-in of type 0 is made for today straight on the server, so the record list has a
        // time to show.
        call(token, "sign/add", "{\"latitude\":31.2,\"longitude\":121.4,\"location\":\"\",\"remark\":\"\",\"type\":0}");
        AccountManager.getInstance().setToken(token).saveToken();
        ClassAttendanceActivity screen = openRoute("mx://attendance", ClassAttendanceActivity.class);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View records = fragmentView(screen, ClassClockRecordFragment.class);
        pickDay(records, LocalDate.now(SCHOOL));
        waitFor("today's record", () -> text(records, R.id.tv_check_in).matches("打卡时间：\\d\\d:\\d\\d"));
        // the session ends on the server, so the next day's reply has no record
        call(token, "user/logout", "{}");
        // The session was ended above, so this day's reply has no record. The screen must clear
        // today's values rather than keep them.
        pickDay(records, anotherDay());
        waitFor("no record", () -> text(records, R.id.tv_check_in).equals("打卡时间：无"));
        assertFalse(records.findViewById(R.id.tv_check_in_status).isShown());
    }

    /** The rule time as the device shows it. */
    private static String shown(String schoolTime) {
        // For example, 08:00 at +08:00 is 00:00 UTC, so a device in UTC expects "00:00" and a
        // device at +08:00 expects "08:00". LocalTime.toString gives HH:mm when the seconds are
        // zero.
        return LocalTime.parse(schoolTime).atDate(LocalDate.now(SCHOOL)).atOffset(SCHOOL)
                .atZoneSameInstant(ZoneId.systemDefault()).toLocalTime().toString();
    }

    /** A day next to today in the same month. */
    private static LocalDate anotherDay() {
        LocalDate today = LocalDate.now(SCHOOL);
        // On the 1st, the day before falls in the previous month, so the day after is used. For
        // example, 1 March gives 2 March and 15 March gives 14 March.
        return today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
    }

    /** Taps the day on the calendar, stepping to its month first. */
    private static void pickDay(View records, LocalDate day) {
        CalendarViewGAC calendar = records.findViewById(R.id.calendar);
        // Child 0 of the calendar is the header bar: previous arrow at index 0, month title at 1,
        // next arrow at 2.
        LinearLayout bar = (LinearLayout) calendar.getChildAt(0);
        // The sign of the comparison picks the arrow: a month before the device's current month
        // steps back, and any other month steps forward, until the title reads the target year and
        // month.
        int step = YearMonth.from(day).compareTo(YearMonth.now());
        while (!((TextView) bar.getChildAt(1)).getText().toString().equals(day.getYear() + "年" + day.getMonthValue() + "月")) {
            bar.getChildAt(step < 0 ? 0 : 2).performClick();
        }
        // Child 2 holds the week rows. The first DayView whose day number equals the target day is
        // clicked.
        LinearLayout weeks = (LinearLayout) calendar.getChildAt(2);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            LinearLayout week = (LinearLayout) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                if (week.getChildAt(d) instanceof DayView && ((DayView) week.getChildAt(d)).getDate().getDay() == day.getDayOfMonth()) {
                    week.getChildAt(d).performClick();
                    return;
                }
            }
        }
        // Reached only when no DayView in the shown month carries that day number.
        throw new AssertionError("no day " + day);
    }
}
