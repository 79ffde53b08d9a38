/*
 * Robolectric tests of the home tab for a seeded teacher. One test waits for the server's two
 * banners and clicks the one on screen, expecting WebActivity with that banner's title and link.
 * The other clicks each of the nine shortcuts in turn, checks the activity its intent resolves to
 * and, for the message shortcuts, the msg_type extra. Each target screen must also build without
 * finishing. The tall qualifier keeps every shortcut laid out, so each position can be found.
 */
package site.teltevex.mx.tea.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.attendance.ClassAttendanceActivity;
import site.teltevex.mx.tea.activity.clazz.ClassManageActivity;
import site.teltevex.mx.tea.activity.dayoff.DayOffActivity;
import site.teltevex.mx.tea.activity.msg_send.MsgSendPublishActivity;
import site.teltevex.mx.tea.activity.repair.RepairActivity;
import site.teltevex.mx.tea.activity.school.SchoolShowActivity;
import site.teltevex.mx.tea.activity.web.WebActivity;

/** The home tab: the server's banners, the shortcuts, the received messages below. */
@Config(qualifiers = "w360dp-h1600dp")
public class HomeMainFragmentTest extends AppTestBase {

    private static MainActivity openHome() {
        launch("token-13800000001");
        return next(MainActivity.class);
    }

    @Test
    public void serverBannerLinkOpensWebPage() {
        MainActivity main = openHome();
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // Two banners come from the server.
        waitFor("the server's banners", () -> banner.getRealCount() == 2);
        // The first child of ViewPager2 is its inner RecyclerView, whose layout manager finds the
        // shown page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The current item is an adapter position, not necessarily 0, so the test waits until that
        // page is laid out.
        waitFor("the first banner", () -> pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()) != null);
        View shown = pages.getLayoutManager().findViewByPosition(banner.getCurrentItem());
        shown.performClick();

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The item_position tag holds the real index, 0 or 1, which picks the expected title.
        assertEquals(new String[]{"开学典礼", "校园开放日"}[(int) shown.getTag(R.id.item_position)], web.getStringExtra("title"));
        // The link is built from the mx.base_file_url property plus the file's path.
        assertEquals(System.getProperty("mx.base_file_url") + "/files/f4/welcome.html", web.getStringExtra("url"));
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        MainActivity main = openHome();
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        Class<?>[] screens = {ClassManageActivity.class, MsgSendPublishActivity.class, MsgSendPublishActivity.class,
                MsgSendPublishActivity.class, MsgSendPublishActivity.class, ClassAttendanceActivity.class,
                DayOffActivity.class, RepairActivity.class, SchoolShowActivity.class};
        // Only entries 1 to 4 are read, one per message shortcut; for example i = 4 expects type
        // 5.
        int[] msgTypes = {0, 1, 2, 3, 5};
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            menu.getLayoutManager().findViewByPosition(i).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The started intent is resolved to find which activity it targets.
            ResolveInfo target = main.getPackageManager().resolveActivity(intent, 0);
            assertEquals(screens[i].getName(), target.activityInfo.name);
            if (i >= 1 && i <= 4) {
                // A missing extra reads as 0 and fails the check.
                assertEquals(msgTypes[i], intent.getIntExtra("msg_type", 0));
            }
            // The intent is made explicit so Robolectric builds that activity with the same
            // extras.
            intent.setClassName(main, target.activityInfo.name);
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertTrue(screens[i].getSimpleName(), !screen.isFinishing());
        }
    }
}
