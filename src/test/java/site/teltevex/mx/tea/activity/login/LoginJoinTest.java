/*
 * Robolectric tests of the steps after a first login. `registerBySms` from LoginTest yields the
 * join-school screen, and the invite code MD2024 joins the seeded school and leads to the
 * first-class screen. That screen offers joining a class by number, creating one, or skipping, and
 * each test expects MainActivity to start at the end. Results are read from the `AccountManager`
 * singleton. `returnResult` passes a finished child screen's result back to its parent.
 */
package site.teltevex.mx.tea.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.login.LoginTest.registerBySms;
import static site.teltevex.mx.tea.activity.login.LoginTest.started;
import static site.teltevex.mx.tea.activity.login.LoginTest.tap;
import static site.teltevex.mx.tea.activity.login.LoginTest.waitForStart;
import static site.teltevex.mx.tea.activity.login.LoginTest.waitForToast;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.clazz.ClassCreateActivity;
import site.teltevex.mx.tea.activity.clazz.ClassJoinActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.ClassInfo;

/** After the first login: join a school by invite code, then join a class, create one, or skip. */
public class LoginJoinTest extends AppTestBase {

    /** A new teacher, registered by SMS code, joins the seeded school and is asked for a first class. */
    private static LoginJoinClassActivity newTeacherInSchool(String phone) {
        LoginJoinSchoolActivity school = registerBySms(phone);
        type(school, R.id.et_school_num, "MD2024");
        tap(school, R.id.tv_join);
        // `started` waits for the start and then builds the screen.
        return started(LoginJoinClassActivity.class);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity parent, Activity child) {
        // The child must have finished before its result code and intent are read.
        assertTrue(child.isFinishing());
        // Robolectric does not deliver a finished activity's result by itself; `receiveResult`
        // hands the code and data to the parent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void joinSchoolByInviteCodeThenSkipClass() {
        LoginJoinSchoolActivity school = registerBySms("13700090004");
        tap(school, R.id.tv_join);
        // An empty code is refused on the form, so its toast is there at once.
        assertEquals("请输入学校邀请码", ShadowToast.getTextOfLatestToast());
        type(school, R.id.et_school_num, "NOPE99");
        tap(school, R.id.tv_join);
        // An unknown code is refused by the server, so the test waits for the toast.
        waitForToast("邀请码无效");

        type(school, R.id.et_school_num, "MD2024");
        tap(school, R.id.tv_join);
        LoginJoinClassActivity firstClass = started(LoginJoinClassActivity.class);
        // Once the school is joined, the join-school screen finishes.
        assertTrue(school.isFinishing());
        // After joining, the user info records the school and the teacher role.
        assertEquals(1, AccountManager.getInstance().getUserInfo().getBindSchool());
        assertEquals("teacher", AccountManager.getInstance().getUserInfo().getRoleCode());

        tap(firstClass, R.id.tv_skip);
        waitForStart(MainActivity.class);
    }

    @Test
    public void sessionEndingRightAfterTheJoinIsReported() throws InterruptedException {
        LoginJoinSchoolActivity school = registerBySms("13700090007");
        type(school, R.id.et_school_num, "MD2024");
        // `click` does not idle the main looper the way `tap` does, so the join is still in
        // flight.
        click(school.getWindow().getDecorView(), R.id.tv_join);
        // the server has joined the teacher; the session ends before the app asks for the user's details
        String token = AccountManager.getInstance().getToken();
        // The server is polled every 20 ms until it shows the school bound, which means its join
        // is done.
        while (call(token, "user/info", "{}").getAsJsonObject().get("bindSchool").getAsInt() == 0) {
            Thread.sleep(20);
        }
        // Logging the token out makes the app's next request with it fail.
        call(token, "user/logout", "{}");
        waitForToast("网络不稳定, 请重试");
        waitFor("the loading dialog to close", () -> school.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // After the failure, the screen stays open so the teacher can try again.
        assertFalse(school.isFinishing());
    }

    @Test
    public void firstClassJoinedByNumber() {
        LoginJoinClassActivity firstClass = newTeacherInSchool("13700090005");
        // Joining a class opens ClassJoinActivity.
        tap(firstClass, R.id.tv_join);
        ClassJoinActivity join = next(ClassJoinActivity.class);
        type(join, R.id.et_class_num, "110101");
        tap(join, R.id.tv_join);
        waitFor("the join", join::isFinishing);
        // The joined class is the first in the account's class list.
        assertEquals("110101", AccountManager.getInstance().getClassInfoList().get(0).getClassNum());
        // The first-class screen gets the join's result, which leads on to the main screen.
        returnResult(firstClass, join);
        waitForStart(MainActivity.class);
    }

    @Test
    public void firstClassCreated() {
        LoginJoinClassActivity firstClass = newTeacherInSchool("13700090006");
        tap(firstClass, R.id.tv_create);
        ClassCreateActivity create = next(ClassCreateActivity.class);
        // The school name is filled once the server answers, so the pickers have data only after
        // this.
        waitFor("the grades", () -> !((TextView) create.findViewById(R.id.tv_school_name)).getText().toString().isEmpty());
        // Each picker opens a dialog, and its default choice is accepted with OK.
        for (int picker : new int[]{R.id.tv_grade_name, R.id.tv_subject_name}) {
            tap(create, picker);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ArrayList<View> ok = new ArrayList<>();
            // OK is found by the platform's own OK text.
            dialog.getWindow().getDecorView().findViewsWithText(ok, create.getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick();
        }
        type(create, R.id.et_class_name, "j09 一班");
        tap(create, R.id.btn_submit);
        waitFor("the new class", create::isFinishing);
        ClassInfo created = AccountManager.getInstance().getClassInfoList().get(0);
        // The typed class name is stored as the class's depart name.
        assertEquals("j09 一班", created.getDepartName());
        // The creation result goes back to the first-class screen, which then starts the main
        // screen.
        returnResult(firstClass, create);
        waitForStart(MainActivity.class);
    }
}
