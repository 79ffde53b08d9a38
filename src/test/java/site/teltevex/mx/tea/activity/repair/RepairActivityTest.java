/*
 * Tests the repair screen, whose request form and record list are two fragments in one activity.
 * One test sends a request with a photo and finds it among the records. Others check the order in
 * which empty fields are refused, paging after a failed load-more, and that leaving while a
 * refresh or an upload is in flight does not crash the app.
 */
package site.teltevex.mx.tea.activity.repair;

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
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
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

/** Repair: the request form and my records. */
public class RepairActivityTest extends AppTestBase {

    /**
     * Fills the form, attaches a photo through the image picker's result, sends, and follows the
     * new record into the list.
     */
    @Test
    public void requestWithPhotoShowsInTheRecordsWithIt() throws IOException {
        launch("token-13800000001");
        View work = WorkMainFragmentTest.workbench(next(MainActivity.class));
        RepairActivity screen = WorkMainFragmentTest.open(work, "报修", RepairActivity.class);
        View form = fragmentView(screen, RepairRequestFragment.class);
        // The nano time makes the detail unique, so the row found later can only be this request.
        String detail = "灯管闪烁" + System.nanoTime();
        ((TextView) form.findViewById(R.id.et_location)).setText("教学楼201");
        ((TextView) form.findViewById(R.id.et_device)).setText("日光灯");
        ((TextView) form.findViewById(R.id.et_detail)).setText(detail);
        // The add-image button starts the single image picker for a result; the test answers it
        // directly instead of running the picker.
        tap(form, R.id.iv_add_image);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PickSingleImageActivity.class.getName(), picker.intent.getComponent().getClassName());
        File photo = new File(screen.getCacheDir(), "lamp.png");
        // The file only begins with the four bytes of a PNG signature; it is a real file for the
        // upload to read.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
        click(form, R.id.btn_commit);
        // the loading dialog takes the taps while the photo uploads
        screen.getSupportFragmentManager().executePendingTransactions();
        // While the photo uploads, a loading dialog covers the form.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView list = fragmentView(screen, RepairRecordFragment.class).findViewById(R.id.recyclerView);
        // The new record appears only once the request has gone through, and by then the loading
        // dialog is closed.
        waitFor("the new record", () -> row(list, R.id.tv_detail, detail) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View record = row(list, R.id.tv_detail, detail);
        assertEquals("区域: 教学楼201", text(record, R.id.tv_location));
        assertEquals("设施: 日光灯", text(record, R.id.tv_device));
        assertEquals("待处理", text(record, R.id.tv_status));
        // One photo was attached, so only the first picture slot is shown.
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_pic_1).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.iv_pic_2).getVisibility());
    }

    /**
     * Taps send with the fields filled one at a time and checks that each tap names the first
     * empty field.
     */
    @Test
    public void emptyLocationDeviceAndDetailAreReportedInThatOrderAndNothingIsSent() {
        AccountManager.getInstance().setToken("token-13800000001").saveToken();
        RepairActivity screen = openRoute("mx://equipment_repair", RepairActivity.class);
        View form = fragmentView(screen, RepairRequestFragment.class);
        // all three empty, then each filled in turn: location, device, detail
        tap(form, R.id.btn_commit);
        assertEquals("请输入报修区域", ShadowToast.getTextOfLatestToast());
        // A unique location lets the final server query show that no request was stored.
        String location = "空项" + System.nanoTime();
        ((TextView) form.findViewById(R.id.et_location)).setText(location);
        tap(form, R.id.btn_commit);
        assertEquals("请输入报修设施", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_device)).setText("水龙头");
        tap(form, R.id.btn_commit);
        assertEquals("请输入情况说明", ShadowToast.getTextOfLatestToast());
        // Reading the server's list directly proves that none of the refused taps sent a request.
        assertFalse(call("token-13800000001", "repair/list", "{\"pageNo\":1,\"pageSize\":100}").toString().contains(location));
    }

    /**
     * With 21 records and pages of 10, the list shows 10 at first and 20 once a second page loads.
     */
    @Test
    public void aLoadMoreThatFailsAsksForTheSamePageNextTime() {
        String token = WorkMainFragmentTest.newTeacher("13700300005");
        for (int i = 1; i <= 21; i++) {
            call(token, "repair/add", "{\"location\":\"食堂\",\"device\":\"灯\",\"detail\":\"第" + i + "次\"}");
        }
        AccountManager.getInstance().setToken(token).saveToken();
        RepairActivity screen = openRoute("mx://equipment_repair", RepairActivity.class);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View records = fragmentView(screen, RepairRecordFragment.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // A load-more is refused and then asked again; reaching 20 rows shows the retry asked for
        // page 2 again, as skipping ahead to page 3 would give 11 rows.
        loadMoreIsRefusedThenAskedAgain(token, refresh);
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 20);
    }

    /**
     * Destroys the screen once while a pull-to-refresh is pending and once while a photo upload is
     * pending, then lets the replies arrive; the test passes if nothing throws.
     */
    @Test
    public void leavingWhileTheRecordsOrThePhotoArePendingKeepsTheAppRunning() throws IOException {
        AccountManager.getInstance().setToken("token-13800000001").saveToken();
        // a pull to refresh on its way
        ActivityController<RepairActivity> records = Robolectric.buildActivity(RepairActivity.class).setup();
        pullToRefresh(fragmentView(records.get(), RepairRecordFragment.class).findViewById(R.id.refreshLayout));
        // The activity is torn down before its refresh reply is delivered.
        records.pause().stop().destroy();
        letRepliesArrive();
        ActivityController<RepairActivity> controller = Robolectric.buildActivity(RepairActivity.class).setup();
        View form = fragmentView(controller.get(), RepairRequestFragment.class);
        ((TextView) form.findViewById(R.id.et_location)).setText("操场");
        ((TextView) form.findViewById(R.id.et_device)).setText("篮球架");
        ((TextView) form.findViewById(R.id.et_detail)).setText("篮板松动");
        tap(form, R.id.iv_add_image);
        ShadowActivity.IntentForResult picker = shadowOf(controller.get()).getNextStartedActivityForResult();
        File photo = new File(controller.get().getCacheDir(), "hoop.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
        // the photo's upload on its way
        click(form, R.id.btn_commit);
        // Torn down right after send, while the photo upload is still pending.
        controller.pause().stop().destroy();
        letRepliesArrive();
    }
}
