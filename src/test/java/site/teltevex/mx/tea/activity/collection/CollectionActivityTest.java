/*
 * Robolectric tests of the collection screen. Each test first has the server collect eleven
 * chapters for a fresh teacher through `call`. The first test reaches the screen from the main
 * screen's mine tab, loads the second page and opens a row. The second test builds the screen
 * directly, with the token put in `AccountManager`, and checks that a refused load-more asks again
 * for the same page.
 */
package site.teltevex.mx.tea.activity.collection;

import static org.junit.Assert.assertEquals;
import static site.teltevex.mx.tea.activity.book.BookDetailActivityTest.newTeacher;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.book.BookDetailActivity;
import site.teltevex.mx.tea.manager.AccountManager;

import static org.robolectric.Shadows.shadowOf;

/** My collection: the chapters collected, latest first, paged; one opens. */
@Config(qualifiers = "h2000dp") // every row of a page on screen
public class CollectionActivityTest extends AppTestBase {
    /**
     * Eleven ids make one full page of ten plus a second page that holds a single row.
     */
    private static final String[] CHAPTERS = {"2011", "2012", "2021", "2031", "2041", "2051", "2061", "2071", "2081", "2091", "2101"};

    @Test
    public void collectedChaptersArePagedAndOneOpens() {
        String token = newTeacher("13700140003");
        for (String id : CHAPTERS) {
            call(token, "video/collect", "{\"chapterId\":\"" + id + "\"}");
        }
        launch(token);
        MainActivity main = next(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.rb_mine);
        // The mine tab's views exist and show only after the tab switch settles, so the test waits
        // before clicking the collection entry.
        waitFor("the mine tab", () -> main.findViewById(R.id.tv_collection) != null && main.findViewById(R.id.tv_collection).isShown());
        click(main.getWindow().getDecorView(), R.id.tv_collection);
        CollectionActivity collection = next(CollectionActivity.class);
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        // `getChildCount` counts laid-out rows, and ten is the page size.
        waitFor("the first page", () -> list.getChildCount() == 10);
        assertEquals("第一节 春晓", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        ((SmartRefreshLayout) collection.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The adapter count checks the data: 11 is the ten rows of page one plus the one row of
        // page two.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);

        // Row 0 is the row whose title was just checked, so the detail screen must show that same
        // chapter.
        list.getChildAt(0).performClick();
        BookDetailActivity book = next(BookDetailActivity.class);
        waitFor("the chapter", () -> ((TextView) book.findViewById(R.id.tv_title)).getText().toString().equals("第一节 春晓"));
        // The detail screen shows its collect icon from the checked drawable, so it knows this
        // chapter is already collected.
        assertEquals(R.drawable.ic_chapter_detail_collect_checked,
                shadowOf(((ImageView) book.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        String token = newTeacher("13700310002");
        for (String id : CHAPTERS) {
            call(token, "video/collect", "{\"chapterId\":\"" + id + "\"}");
        }
        // The screen is built directly below, not through the launcher, so the token must already
        // sit in `AccountManager`.
        AccountManager.getInstance().setToken(token);
        // a reply after the screen is left
        Robolectric.buildActivity(CollectionActivity.class).create().destroy();
        // This fresh instance must still show its first page, whatever becomes of the reply sent
        // to the destroyed one.
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = collection.findViewById(R.id.refreshLayout);
        waitFor("the first page", () -> list.getChildCount() == 10);
        // After the refused load-more, page two is asked for again, so the count can reach 11 only
        // if that page is not skipped.
        loadMoreIsRefusedThenAskedAgain(token, refresh);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
    }
}
