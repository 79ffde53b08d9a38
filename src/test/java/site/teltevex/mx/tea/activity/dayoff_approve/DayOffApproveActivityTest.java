/*
 * Robolectric tests of approving a leave request. A request is first made under a second seeded
 * teacher's token through `call`. The approver then opens it, either from the message on the home
 * list or directly by id, and answers the confirm dialog. Each test then reads the request's state
 * back from the server with `state`: it stays 0 when the dialog is cancelled, and becomes 1 when
 * agreed and 2 when refused.
 */
package site.teltevex.mx.tea.activity.dayoff_approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.row;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.tap;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.text;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.manager.AccountManager;

/** The approver's side of a leave request. */
public class DayOffApproveActivityTest extends AppTestBase {
    /**
     * The approver's token, used to open requests and to read their state.
     */
    private static final String APPROVER = "token-13800000001";

    @Test
    public void approverOpensTheRequestFromItsMessageAndAgrees() {
        // The unique name makes the message title match only this request.
        String name = "李老师" + System.nanoTime();
        String id = apply(name, "孩子家长会");
        launch(APPROVER);
        MainActivity main = next(MainActivity.class);
        RecyclerView messages = main.findViewById(R.id.rv_data);
        // The message title is the name followed by "的请假申请".
        waitFor("the request's message", () -> row(messages, R.id.tv_title, name + "的请假申请") != null);
        row(messages, R.id.tv_title, name + "的请假申请").performClick();
        DayOffApproveActivity screen = next(DayOffApproveActivity.class);
        waitFor("the request", () -> text(screen.getWindow().getDecorView(), R.id.tv_reason).equals("孩子家长会"));
        assertEquals(name, text(screen.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("待审批", text(screen.getWindow().getDecorView(), R.id.tv_status));

        tap(screen.getWindow().getDecorView(), R.id.btn_agree);
        confirm(DialogInterface.BUTTON_POSITIVE);
        // The screen closes once the approval is done, so its state can then be read.
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(1, state(id));
    }

    @Test
    public void denySendsStateTwoOnlyAfterConfirmingAndAHandledRequestOffersNoButtons() {
        String id = apply("李老师" + System.nanoTime(), "私事");
        AccountManager.getInstance().setToken(APPROVER).saveToken();
        DayOffApproveActivity screen = open(id);
        View operate = screen.findViewById(R.id.ll_operate);
        waitFor("the request", () -> operate.getVisibility() == View.VISIBLE);
        tap(operate, R.id.btn_deny);
        // The negative button cancels: no answer is sent and the state stays 0.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, state(id));
        tap(operate, R.id.btn_deny);
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(2, state(id));

        DayOffApproveActivity again = open(id);
        // A handled request reopened by id shows its status as refused.
        waitFor("the handled request", () -> text(again.getWindow().getDecorView(), R.id.tv_status).equals("已拒绝"));
        // A handled request hides its buttons.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.ll_operate).getVisibility());
    }

    /** 李老师 asks for a leave through the server; the school's approver gets its message. */
    private static String apply(String name, String reason) {
        call("token-13800000002", "leave/apply", "{\"userName\":\"" + name + "\",\"type\":1,\"startTime\":1765000000000,"
                + "\"endTime\":1765030000000,\"reason\":\"" + reason + "\"}");
        // A page size of 1 returns only the first record, expected to be the request just applied,
        // and its id is what the tests use.
        return call("token-13800000002", "leave/list", "{\"pageNo\":1,\"pageSize\":1}").getAsJsonObject()
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
    }

    private static int state(String id) {
        return call(APPROVER, "leave/info", "{\"leaveId\":\"" + id + "\"}").getAsJsonObject().get("state").getAsInt();
    }

    private static DayOffApproveActivity open(String id) {
        // The request id travels in the "id" extra, as when opened from its message.
        return Robolectric.buildActivity(DayOffApproveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DayOffApproveActivity.class).putExtra("id", id)).setup().get();
    }

    /** Answers the confirm dialog the tap opened. */
    private static void confirm(int button) {
        // The main looper is idled so the dialog opened by the tap is shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // The looper is idled again so the chosen button's handler runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
