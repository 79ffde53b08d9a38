/*
 * Tests of the workbench tab, together with public static helpers that other screens' tests reuse.
 * workbench shows the tab and returns its view. A shortcut row is found by label after a forced
 * full layout, clicked, and the intent the app started is resolved through the package manager
 * like a real launch. open and openRoute then build the target screen from that resolved intent.
 * newTeacher registers a fresh account through server calls for tests that need one.
 */
package site.teltevex.mx.tea.activity.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.attendance.ClassAttendanceActivity;
import site.teltevex.mx.tea.activity.clazz.ClassManageActivity;
import site.teltevex.mx.tea.activity.dayoff.DayOffActivity;
import site.teltevex.mx.tea.activity.msg_send.MsgSendPublishActivity;
import site.teltevex.mx.tea.activity.repair.RepairActivity;
import site.teltevex.mx.tea.activity.school.SchoolShowActivity;

/** The workbench tab: its title and its shortcuts. */
public class WorkMainFragmentTest extends AppTestBase {

    @Test
    public void titleNamesTheTeacherAndEachShortcutOpensItsScreen() {
        launch("token-13800000001");
        View work = workbench(next(MainActivity.class));
        assertEquals("王老师的工作台", ((TextView) work.findViewById(R.id.tv_title)).getText().toString());
        // Each entry holds a label, the screen it must open and the msg_type extra it must carry.
        // Because 0 is also the getIntExtra default, entries expecting 0 pass whether or not the
        // extra is set.
        Object[][] shortcuts = {{"班级管理", ClassManageActivity.class, 0}, {"通知", MsgSendPublishActivity.class, 1},
                {"公告", MsgSendPublishActivity.class, 2}, {"新闻", MsgSendPublishActivity.class, 3},
                {"告知单", MsgSendPublishActivity.class, 5}, {"考勤打卡", ClassAttendanceActivity.class, 0},
                {"请假", DayOffActivity.class, 0}, {"报修", RepairActivity.class, 0}, {"校园直播", SchoolShowActivity.class, 0}};
        for (Object[] shortcut : shortcuts) {
            clickShortcut(work, (String) shortcut[0]);
            // Each click must start one activity, because resolveStarted takes the next one from
            // the queue. A click that starts nothing leaves no intent to resolve.
            Intent intent = resolveStarted((Class<?>) shortcut[1]);
            assertEquals((String) shortcut[0], (int) shortcut[2], intent.getIntExtra("msg_type", 0));
        }
    }

    @Test
    public void messagesSentAreListedOnceAfterTheScreenIsRebuilt() {
        launch("token-13800000001");
        // Built by hand so the controller can recreate the activity below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        workbench(main.get());
        main.recreate();
        // Lets the rebuilt fragments create their views before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkMainFragment) {
                // One child in fl_work_msg means the sent-message list was not added twice after
                // the rebuild.
                assertEquals(1, ((ViewGroup) f.requireView().findViewById(R.id.fl_work_msg)).getChildCount());
            }
        }
    }

    /** Shows the work tab of the main screen and returns its view. */
    public static View workbench(MainActivity main) {
        main.findViewById(R.id.rb_work).performClick();
        // isVisible requires the fragment to be added, shown and to have a view, so the fragment
        // being merely present does not satisfy the wait.
        waitFor("the work tab", () -> workFragment(main) != null && workFragment(main).isVisible());
        return workFragment(main).getView();
    }

    private static Fragment workFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkMainFragment) {
                return f;
            }
        }
        return null;
    }

    public static void clickShortcut(View work, String label) {
        View item = row(work.findViewById(R.id.recyclerView), R.id.tv_item, label);
        // This row returns null rather than throwing, so the failure message is built here.
        if (item == null) {
            fail("no shortcut " + label);
        }
        item.performClick();
    }

    /**
     * Clicks the view and lets the main looper run: ButterKnife's click listeners take no click until
     * a message they post has run.
     */
    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the whole list out and returns its row whose view textId shows the text, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        // An exact 1080 × 30000 px measure makes the RecyclerView lay out every row that fits in
        // that height. Rows past 30000 px would still be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Resolves the intent the app started through the package manager, as Android does, and fills in the activity. */
    public static Intent resolveStarted(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // resolveActivity returns null when no activity in the manifest matches, and then the
        // field access fails.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(expected.getName(), info.name);
        // Setting the component gives an explicit intent, which buildActivity needs to make the
        // activity.
        return intent.setComponent(new ComponentName(info.packageName, info.name));
    }

    /** Opens the shortcut and builds the screen it starts. */
    public static <T extends Activity> T open(View work, String label, Class<T> screen) {
        clickShortcut(work, label);
        // The started activity is not created automatically, so it is built here from the resolved
        // intent.
        return Robolectric.buildActivity(screen, resolveStarted(screen)).setup().get();
    }

    /** Starts the route as Nav does, resolved through the manifest, and builds the screen. */
    public static <T extends Activity> T openRoute(String uri, Class<T> screen) {
        // NEW_TASK is needed because the start comes from the application context, not from an
        // activity. The package restricts resolution to this app's manifest.
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Robolectric.buildActivity(screen, resolveStarted(screen)).setup().get();
    }

    /** The shown view of the screen's fragment of the type. */
    public static View fragmentView(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Returns the first fragment of the type. Its view is null if the view has not
                // been created yet.
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Registers a new teacher with the phone (your own prefix) in the seeded school; returns the token. */
    public static String newTeacher(String phone) {
        // Calls without a token: ask for an SMS code, then register with the code the test server
        // recorded for that phone.
        call(null, "user/sms", "{\"phone\":\"" + phone + "\",\"type\":1}");
        String token = call(null, "user/register", "{\"phone\":\"" + phone + "\",\"smscode\":\"" + stubserver.SchoolServer.lastSmsCode(phone)
                + "\",\"password\":\"123456\"}").getAsJsonObject().get("token").getAsString();
        // Joins the seeded school with its invite code, using the new token.
        call(token, "user/joinSchool", "{\"inviteCode\":\"MD2024\"}");
        return token;
    }
}
