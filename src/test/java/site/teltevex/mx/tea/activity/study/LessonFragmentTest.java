/*
 * Robolectric tests of the study tab of the main screen, run against the test server that
 * AppTestBase starts. Each test launches the app with a saved token, taps the study button and
 * waits on the main looper until rows show, then drives the category menu (rv_menu), the refresh
 * layout and the lesson list (rv_data). The helpers texts and row read only the rows now laid out,
 * not the adapter's items, which is why the tall-screen qualifier is set: without it, rows below
 * the screen would be missing from the asserted lists. studyTab returns the fl_lesson container,
 * and the tests look up the menu, the list and the refresh layout under it.
 */
package site.teltevex.mx.tea.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.book.BookDetailActivity;
import site.teltevex.mx.tea.activity.login.LoginJoinClassActivity;
import site.teltevex.mx.tea.manager.AccountManager;

/** The study tab: "recommended" and the server's categories, a category's lessons paged, a lesson opening its chapter. */
@Config(qualifiers = "h2000dp") // every row of a page on screen
public class LessonFragmentTest extends AppTestBase {

    /** The texts of a list's rows shown on screen (view id in each row). */
    public static List<String> texts(RecyclerView list, int id) {
        // Reads attached children only, in screen order. Each row must hold a TextView with the
        // id, or the cast chain fails on null.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first shown row whose text matches. If none matches, it throws with every shown
     * text, so a failing test prints what was on screen.
     */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list, id));
    }

    /** The lessons of the study tab of a teacher of 一年级(1)班 (savedToken). */
    public static View studyTab(String savedToken) {
        // launch stores the token and starts the app. next then takes the started MainActivity, so
        // this must come before any lookup in main.
        launch(savedToken);
        MainActivity main = next(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.rb_study);
        // The tab counts as ready only once the recommended list has rows, not merely once the
        // fragment exists.
        waitFor("the recommended lessons", () -> lessonsShown(main.findViewById(R.id.fl_lesson)));
        return main.findViewById(R.id.fl_lesson);
    }

    /** Whether the lessons under the view show rows. */
    static boolean lessonsShown(View study) {
        // The fragment's view is null between a recreate and the new view's creation, so this
        // gives false instead of throwing while waitFor polls.
        RecyclerView data = study == null ? null : study.findViewById(R.id.rv_data);
        return data != null && data.getChildCount() > 0;
    }

    @Test
    public void categoriesPageLessonsAndOpenAChapter() {
        View main = studyTab("token-13800000001");
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        RecyclerView data = main.findViewById(R.id.rv_data);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // "推荐" leads the menu, followed by the server's categories in the order the server sends
        // them.
        assertEquals("[推荐, 语文, 数学, 英语, 科学, 音乐]", texts(menu, R.id.textView).toString());
        assertEquals("[静夜思, 20以内的加法, 小星星, 颜色单词, 春晓]", texts(data, R.id.tv_title).toString());
        // the teacher's portrait, from the file host: a failed load shows the default one
        ImageView portrait = data.getChildAt(0).findViewById(R.id.iv_user_portrait);
        waitFor("the portrait", () -> portrait.getDrawable() != null);
        // Comparing with the default resource shows the drawable came from the downloaded
        // portrait, not from the fallback.
        assertNotEquals(R.mipmap.img_portrait_tea_69, shadowOf(portrait.getDrawable()).getCreatedFromResId());

        row(menu, R.id.textView, "科学").performClick();
        // A full first page is 10 rows.
        waitFor("the first page of 科学", () -> data.getAdapter().getItemCount() == 10);
        assertEquals("科学", ((TextView) data.getChildAt(0).findViewById(R.id.tv_category)).getText().toString());
        refresh.autoLoadMore();
        // 10 + 1 = 11 means the second page holds one lesson. Waiting for the None state also
        // proves the load-more animation finished.
        waitFor("the second page", () -> data.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // Returning to 10 rather than 21 shows that a refresh replaces the list with the first
        // page instead of appending to it.
        waitFor("the first page again", () -> data.getAdapter().getItemCount() == 10);

        row(data, R.id.tv_title, "认识植物").performClick();
        BookDetailActivity book = next(BookDetailActivity.class);
        waitFor("the lesson's chapter", () -> ((TextView) book.findViewById(R.id.tv_title)).getText().toString().equals("第一节 植物的根茎叶"));
        // the chapter's comment list, asked for once the chapter loads, comes in before the test ends
        letRepliesArrive();
    }

    @Test
    public void aTabTappedWhileAnotherLoadsShowsItsOwnLessons() {
        View main = studyTab("token-13800000001");
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        RecyclerView data = main.findViewById(R.id.rv_data);
        // 数学 is tapped before 科学's reply arrives. The list must end with 数学's three lessons, so a
        // late 科学 reply must not overwrite them.
        row(menu, R.id.textView, "科学").performClick();
        row(menu, R.id.textView, "数学").performClick();
        waitFor("the lessons of 数学", () -> texts(data, R.id.tv_category).toString().equals("[数学, 数学, 数学]"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        View main = studyTab("token-13800000001");
        RecyclerView data = main.findViewById(R.id.rv_data);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        row(main.findViewById(R.id.rv_menu), R.id.textView, "科学").performClick();
        waitFor("the first page of 科学", () -> data.getAdapter().getItemCount() == 10);
        // After the refused load-more, the list still has its 10 rows. The wait below then needs
        // the retried request to bring the count to 11.
        loadMoreIsRefusedThenAskedAgain("token-13800000001", refresh);
        waitFor("the second page", () -> data.getAdapter().getItemCount() == 11);
    }

    @Test
    public void withNoClassAPullToRefreshEnds() {
        // This account has no class, so the join-class screen comes first, and skipping it leads
        // to the main screen.
        launch("token-13800000004");
        click(next(LoginJoinClassActivity.class).getWindow().getDecorView(), R.id.tv_skip);
        MainActivity main = next(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.rb_study);
        waitFor("the hint", () -> "请先加入一个班级".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout refresh = main.findViewById(R.id.fl_lesson).findViewById(R.id.refreshLayout);
        // The count is taken before the pull, so the wait needs a new toast from the refresh
        // itself, not the earlier hint.
        int toasts = ShadowToast.shownToastCount();
        refresh.autoRefresh();
        waitFor("the refresh to end", () -> ShadowToast.shownToastCount() > toasts && refresh.getState() == RefreshState.None);
    }

    @Test
    public void aPullWhileTheCategoriesLoadEnds() throws Exception {
        launch("token-13800000001");
        MainActivity main = next(MainActivity.class);
        AccountManager.getInstance().setToken("token-ended"); // the server turns the categories down
        SmartRefreshLayout refresh;
        // the server answers one request at a time: one whose body has not come yet holds the categories back
        try (Socket held = new Socket("127.0.0.1", new URL(SERVER.baseUrl()).getPort())) {
            OutputStream out = held.getOutputStream();
            out.write(("POST /school/app/teacher/course/categoryList HTTP/1.1\r\nHost: 127.0.0.1\r\n"
                    + "Content-Type: application/json\r\nContent-Length: 2\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            click(main.getWindow().getDecorView(), R.id.rb_study);
            // Lets the tab's request go out and the refresh layout appear before the pull starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            refresh = main.findViewById(R.id.fl_lesson).findViewById(R.id.refreshLayout);
            refresh.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Sending the body frees the server to answer the held request and then the app's.
            out.write("{}".getBytes(StandardCharsets.UTF_8));
            out.flush();
            // Reading one byte blocks until the server has answered the held request, so the
            // socket is not closed while the app's request still waits.
            held.getInputStream().read();
        }
        waitFor("the refused categories and the refresh's end",
                () -> "登录已失效, 请重新登录".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
    }

    @Test
    public void rotatingWhileTheStudyTabLoadsKeepsOneLessonList() {
        Intent intent = launch("token-13800000001");
        // Takes the started intent off the queue so the activity can be built here through a
        // controller, which recreate needs.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        click(main.get().getWindow().getDecorView(), R.id.rb_study);
        // After a recreate the fragment manager can hold more than one StudyMainFragment, so every
        // one is checked.
        main.recreate(); // while the categories load
        List<Fragment> studies = studies(main.get());
        assertNotEquals(0, studies.size());
        waitFor("the lessons", () -> studies.stream().allMatch(f -> lessonsShown(f.getView())));
        for (Fragment f : studies) {
            // Exactly one child in fl_lesson means the lesson list was not added a second time by
            // the rebuilt fragment.
            assertEquals(1, ((ViewGroup) f.getView().findViewById(R.id.fl_lesson)).getChildCount());
        }
        row(studies.get(0).getView().findViewById(R.id.rv_menu), R.id.textView, "科学").performClick();
        main.recreate(); // while the lessons of 科学 load
        waitFor("the lessons again", () -> studies(main.get()).stream().allMatch(f -> lessonsShown(f.getView())));
    }

    private static List<Fragment> studies(MainActivity main) {
        // Collects every StudyMainFragment, not just the first, because recreation can leave
        // several.
        List<Fragment> studies = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyMainFragment) studies.add(f);
        }
        return studies;
    }
}
