/*
 * Tests MainActivity's tab host and Back handling. openMain launches with a saved token and takes
 * the MainActivity that the launch leads to. visibleTabs reduces the fragment manager's list to
 * the visible fragments whose classes are in TABS. Each test asserts on that list or on Back's
 * toast and finishing state. The recreate test also checks that rebuilding the activity leaves one
 * HomeMainFragment and keeps its message list among the home fragment's children.
 */
package site.teltevex.mx.tea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.chat.ChatListFragment;
import site.teltevex.mx.tea.activity.home.HomeMainFragment;
import site.teltevex.mx.tea.activity.mine.MineMainFragment;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragment;
import site.teltevex.mx.tea.activity.study.StudyMainFragment;
import site.teltevex.mx.tea.activity.work.WorkMainFragment;

/** The tab host: one visible fragment per checked tab, and Back twice to exit. */
public class MainActivityTest extends AppTestBase {

    /**
     * Goes through the normal launch with a token, so the app lands on MainActivity.
     */
    private static MainActivity openMain() {
        launch("token-13800000001");
        return next(MainActivity.class);
    }

    /**
     * The order matches the buttons array in the first test: button i must show TABS[i].
     */
    private static final Class<?>[] TABS = {StudyMainFragment.class, WorkMainFragment.class, ChatListFragment.class,
            MineMainFragment.class, HomeMainFragment.class};

    /** The tab fragments that are visible now. */
    private static List<Class<?>> visibleTabs(MainActivity main) {
        List<Class<?>> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Matching exact classes from TABS ignores other fragments, such as child or helper
            // fragments, that the manager may also list.
            if (Arrays.asList(TABS).contains(f.getClass()) && f.isVisible()) visible.add(f.getClass());
        }
        return visible;
    }

    @Test
    public void eachCheckedTabShowsOnlyItsFragment() {
        MainActivity main = openMain();
        int[] buttons = {R.id.rb_study, R.id.rb_work, R.id.rb_chat, R.id.rb_mine, R.id.rb_home};
        for (int i = 0; i < buttons.length; i++) {
            click(main.getWindow().getDecorView(), buttons[i]);
            // Idling lets the fragment transaction started by the click commit before visibility
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            // A singleton list means exactly one tab fragment is visible, and it is the one for
            // the checked button.
            assertEquals(Collections.singletonList(TABS[i]), visibleTabs(main));
        }
    }

    @Test
    public void recreatedTabHostKeepsOneFragmentPerTab() {
        launch("token-13800000001");
        // The activity is built by hand from the started intent to keep its controller, which
        // openMain would not return.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // recreate() destroys the activity and rebuilds it from saved state. A host that adds its
        // fragments again on every create would leave duplicates, which the asserts below count.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        assertEquals(Collections.singletonList(HomeMainFragment.class), visibleTabs(main));
        // The fragment in fl_content must be the only HomeMainFragment the activity manager holds.
        HomeMainFragment home = (HomeMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(Collections.singletonList(home), of(main.getSupportFragmentManager().getFragments(), HomeMainFragment.class));
        assertEquals(1, of(home.getChildFragmentManager().getFragments(), MsgRecvListFragment.class).size());
        // The message list must sit in the home fragment's child manager, once, and never at the
        // activity level.
        assertEquals(0, of(main.getSupportFragmentManager().getFragments(), MsgRecvListFragment.class).size());
    }

    /**
     * isInstance also counts subclasses of the given type.
     */
    private static List<Fragment> of(List<Fragment> fragments, Class<?> type) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : fragments) {
            if (type.isInstance(f)) found.add(f);
        }
        return found;
    }

    @Test
    public void backTwiceWithinASecondExitsOnceOnlyHints() {
        MainActivity main = openMain();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Advancing the looper clock by 1100 ms moves past the one-second window, so the next
        // press is treated as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.onBackPressed();
        assertFalse("a press after the second has passed only hints again", main.isFinishing());
        // This press comes right after the last one, inside the window, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
