/*
 * Robolectric tests of the leave screen, a pager with a request form tab and a records tab. The
 * form is filled through its views and through `pick`, which turns the wheels of the latest dialog
 * and presses its OK button. After a submit, the tests check both the records list and the
 * server's own list, read by `serverLeaves` with `call`. `apply` seeds requests straight on the
 * server, and `recordsAfter` opens the records tab after a given number of them. Expected times
 * are turned into epoch milliseconds by `millis` in the JVM's default zone.
 */
package site.teltevex.mx.tea.activity.dayoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.fragmentView;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.openRoute;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.row;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.tap;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.pick.PickSingleImageActivity;
import site.teltevex.mx.tea.activity.work.WorkMainFragmentTest;
import site.teltevex.mx.tea.manager.AccountManager;

/** Leave: the request form and my records. */
public class DayOffActivityTest extends AppTestBase {

    @Test
    public void requestWithTypeTimesReasonAndPhotoIsListedByTheServer() throws IOException {
        launch("token-13800000002");
        View work = WorkMainFragmentTest.workbench(next(MainActivity.class));
        DayOffActivity screen = WorkMainFragmentTest.open(work, "请假", DayOffActivity.class);
        View form = fragmentView(screen, DayOffRequestFragment.class);
        // The nanoTime suffix makes the name unique, so `row` and `serverLeaves` find only this
        // request among those made for the same seeded teacher.
        String name = "李老师" + System.nanoTime();
        ((TextView) form.findViewById(R.id.et_off_study_person)).setText(name);
        tap(form, R.id.ll_off_study_type);
        // The type picker has a single wheel; index 1 is expected to label the type 病假.
        pick(1);
        assertEquals("病假", text(form, R.id.tv_off_study_type));
        LocalDate day = LocalDate.now().plusDays(1);
        tap(form, R.id.tv_start_time);
        // The time picker's wheels take year, month, day, hour and minute in this order, matching
        // the five values passed.
        pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 8, 30);
        tap(form, R.id.tv_end_time);
        pick(day.getYear(), day.getMonthValue(), day.getDayOfMonth(), 17, 0);
        ((TextView) form.findViewById(R.id.et_detail)).setText("发烧就医");
        // The counter shows the reason's length over the limit: "发烧就医" has 4 characters, so it
        // reads "4/200".
        assertEquals("4/200", text(form, R.id.tv_account));
        // a photo from the image picker
        tap(form, R.id.iv_add_image);
        // Tapping the add-image view starts PickSingleImageActivity for a result, and the shadow
        // holds that intent.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PickSingleImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(screen.getCacheDir(), "sick-note.png");
        // A few bytes are written so the path handed back names a file that exists.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result goes back the way the picker would send it, with the path under "file_path".
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
        tap(form, R.id.btn_commit);

        RecyclerView list = fragmentView(screen, DayOffRecordFragment.class).findViewById(R.id.recyclerView);
        // The record shows up only after the server accepts the submit and the records list
        // reloads, so the test waits for it.
        waitFor("the new record", () -> row(list, R.id.tv_user_name, name) != null);
        // After a successful submit, the pager has moved to index 1, the records tab.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        View record = row(list, R.id.tv_user_name, name);
        assertEquals("病假", text(record, R.id.tv_type));
        assertEquals("待审批", text(record, R.id.tv_status));
        // The start time is shown as month, day and time, for example tomorrow on 5 March gives
        // "03月05日 08:30".
        assertEquals(String.format("%02d月%02d日 08:30", day.getMonthValue(), day.getDayOfMonth()), text(record, R.id.tv_start_time));
        assertEquals("发烧就医", text(record, R.id.tv_reason));
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_pic_1).getVisibility());
        // The unique name means the match list holds just this request.
        JsonObject sent = serverLeaves("token-13800000002", name).get(0);
        // The server got local times: tomorrow at 08:30 and at 17:00, converted the same way the
        // test expects.
        assertEquals(millis(day, 8, 30), sent.get("startTime").getAsLong());
        assertEquals(millis(day, 17, 0), sent.get("endTime").getAsLong());
        // One attached photo gives one uploaded file path.
        assertEquals(1, sent.getAsJsonArray("filePathList").size());
    }

    @Test
    public void emptyNameThenNoTypeAreReportedInOrderAndDefaultTimesAreTodays() {
        // A fresh account keeps the records of other tests out, and `saveToken` lets the screen
        // opened by its route find the session.
        String token = WorkMainFragmentTest.newTeacher("13700120003");
        AccountManager.getInstance().setToken(token).saveToken();
        DayOffActivity screen = openRoute("mx://off_study", DayOffActivity.class);
        View form = fragmentView(screen, DayOffRequestFragment.class);
        // With an empty form, the name check comes first.
        tap(form, R.id.btn_commit);
        assertEquals("请输入请假人姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_off_study_person)).setText("默认时间");
        tap(form, R.id.btn_commit);
        assertEquals("请选择请假类型", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.ll_off_study_type);
        // Wheel index 0 is picked; the check below shows it is sent as type 1.
        pick(0);
        tap(form, R.id.btn_commit);
        // Reaching the records tab shows the submit was accepted, so the server can be read next.
        waitFor("the records tab", () -> ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        List<JsonObject> sent = serverLeaves(token, "默认时间");
        assertEquals(1, sent.size());
        assertEquals(1, sent.get(0).get("type").getAsInt());
        // With no time picked, the form sends today's 09:00 and 18:00.
        assertEquals(millis(LocalDate.now(), 9, 0), sent.get(0).get("startTime").getAsLong());
        assertEquals(millis(LocalDate.now(), 18, 0), sent.get(0).get("endTime").getAsLong());
    }

    /** The records tab of the teacher of the token, after that many leave requests, its first page shown. */
    private static View recordsAfter(String token, int requests) {
        // Reasons run 第1次 to 第n次, so the last one applied is the newest.
        for (int i = 1; i <= requests; i++) {
            apply(token, "第" + i + "次");
        }
        AccountManager.getInstance().setToken(token).saveToken();
        DayOffActivity screen = openRoute("mx://off_study", DayOffActivity.class);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View records = fragmentView(screen, DayOffRecordFragment.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Ten rows is one full page.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        return records;
    }

    @Test
    public void recordsComeTenAPageAndARefreshBringsTheNewest() {
        String token = WorkMainFragmentTest.newTeacher("13700120004");
        // 11 requests give a first page of 10 and a second page of 1.
        View records = recordsAfter(token, 11);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        // 第11次 was applied last, so it is on the first page.
        assertEquals("待审批", text(row(list, R.id.tv_reason, "第11次"), R.id.tv_status));
        assertTrue(refresh.autoLoadMore());
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // 第1次 is the oldest, so it only arrives with the second page.
        assertTrue(row(list, R.id.tv_reason, "第1次") != null);
        // The next `autoLoadMore` result is only meaningful once the running load has finished, so
        // the test waits for the idle state.
        waitFor("load-more to finish", () -> refresh.getState() == RefreshState.None);
        // The second page held one row, fewer than ten, and the list is expected to offer no
        // further load-more.
        assertFalse(refresh.autoLoadMore());

        apply(token, "第12次");
        refresh.autoRefresh();
        // A refresh fetches the first page again, which now starts with the new 第12次.
        waitFor("the refreshed first page", () -> row(list, R.id.tv_reason, "第12次") != null);
        // The refresh replaces the list with the first page instead of adding to it: ten rows, not
        // twelve.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoadMoreThatFailsAsksForTheSamePageNextTime() {
        String token = WorkMainFragmentTest.newTeacher("13700300003");
        // 21 requests give pages of 10, 10 and 1, so page two is a full page.
        View records = recordsAfter(token, 21);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        loadMoreIsRefusedThenAskedAgain(token, refresh);
        // 20 rows means page two arrived after being asked for again, rather than page three.
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void leavingWhileTheRecordsOrTheRequestArePendingLeavesTheirRepliesUnread() {
        AccountManager.getInstance().setToken(WorkMainFragmentTest.newTeacher("13700300004")).saveToken();
        // a pull to refresh on its way
        ActivityController<DayOffActivity> records = Robolectric.buildActivity(DayOffActivity.class).setup();
        // A refresh is started and the screen is torn down before its reply comes.
        pullToRefresh(fragmentView(records.get(), DayOffRecordFragment.class).findViewById(R.id.refreshLayout));
        records.pause().stop().destroy();
        // The replies then reach a destroyed screen; the test only needs nothing to fail here.
        letRepliesArrive();
        ActivityController<DayOffActivity> controller = Robolectric.buildActivity(DayOffActivity.class).setup();
        View form = fragmentView(controller.get(), DayOffRequestFragment.class);
        ((TextView) form.findViewById(R.id.et_off_study_person)).setText("离开");
        tap(form, R.id.ll_off_study_type);
        pick(0);
        // A plain click is used, so the commit is sent and the screen is destroyed straight after.
        click(form, R.id.btn_commit);
        controller.pause().stop().destroy();
        letRepliesArrive();
        // The request reached the server exactly once, even though its reply was never read.
        assertEquals(1, serverLeaves(AccountManager.getInstance().getToken(), "离开").size());
    }

    private static void apply(String token, String reason) {
        // Every seeded request has the same name, type and times; only the reason tells the rows
        // apart.
        call(token, "leave/apply", "{\"userName\":\"分页\",\"type\":1,\"startTime\":1765000000000,\"endTime\":1765030000000,\"reason\":\"" + reason + "\"}");
    }

    private static List<JsonObject> serverLeaves(String token, String name) {
        List<JsonObject> leaves = new ArrayList<>();
        // A page size of 100 reads the whole list in one call, and the loop keeps only records
        // whose userName equals the name.
        for (JsonElement e : call(token, "leave/list", "{\"pageNo\":1,\"pageSize\":100}").getAsJsonObject().getAsJsonArray("records")) {
            if (name.equals(e.getAsJsonObject().get("userName").getAsString())) {
                leaves.add(e.getAsJsonObject());
            }
        }
        return leaves;
    }

    private static long millis(LocalDate day, int hour, int minute) {
        // Converts in the JVM's default zone, for example today at 09:00 local time to its epoch
        // milliseconds.
        return day.atTime(LocalTime.of(hour, minute)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Turns the shown picker's wheels to the values and presses its OK. */
    private static void pick(int... values) {
        // The latest dialog is the picker opened by the last tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> ok = new ArrayList<>();
        // `collect` gathers the visible wheels in view-tree order, together with any text views
        // labelled with the platform's OK string.
        collect(dialog.getWindow().getDecorView(), wheels, ok);
        for (int i = 0; i < values.length; i++) {
            // Values fill the wheels in order; any wheels beyond the values given keep their
            // current value.
            wheels.get(i).setValue(values[i]);
        }
        ok.get(0).performClick();
    }

    private static void collect(View view, List<NumberPicker> wheels, List<TextView> ok) {
        if (view instanceof NumberPicker) {
            // Hidden wheels are skipped, so the value indexes line up with the visible wheels
            // only.
            if (view.getVisibility() == View.VISIBLE) {
                wheels.add((NumberPicker) view);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, ok);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().toString()
                .equals(RuntimeEnvironment.getApplication().getString(android.R.string.ok))) {
            // Buttons are TextViews, so this branch finds the dialog's OK button by its label.
            ok.add((TextView) view);
        }
    }
}
