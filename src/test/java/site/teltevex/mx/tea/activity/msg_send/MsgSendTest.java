/*
 * Tests the sending side: publishing from the workbench or home tab, the paged list of sent
 * messages, and a sent message's detail with its read statistics. Picker screens started for a
 * result are driven in the same process by answer. It waits for the queued intent, works the
 * picker, then hands the picker's result back to the publish screen. Server state is checked
 * through direct calls with three account tokens, parsed with fastjson. List checks read rows only
 * after rows forces a full layout.
 */
package site.teltevex.mx.tea.activity.msg_send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.activity.pick.PickMultiItemActivity;
import site.teltevex.mx.tea.activity.pick.PickSingleItemActivity;
import site.teltevex.mx.tea.activity.work.WorkMainFragment;
import site.teltevex.mx.tea.view.CircularRingView;

/** Publishing a message, the messages sent, and a sent message's detail and statistics. */
public class MsgSendTest extends AppTestBase {

    /**
     * The publisher, a recipient in the chosen class, and an account with no class, so nothing
     * published to a class should reach the last one.
     */
    private static final String WANG = "token-13800000001", LI = "token-13800000002", ZHAO = "token-13800000004";
    /**
     * A page size of 100 with no page number pulls all of an account's messages in one answer for
     * find.
     */
    private static final String ALL = "{\"pageSize\":100}";

    @Test
    public void publishNotificationWithAttachmentFromTheWorkbench() throws IOException {
        String title = "j11 通知 " + System.nanoTime();
        String content = "请各位老师周五下午三点到会议室参加教研活动, 带好本学期的教学计划和听课记录, 不得缺席。";
        // row throws when no row shows the text, so a missing entry fails here with its name.
        click(row(workTab(), R.id.recyclerView, "通知"));
        MsgSendPublishActivity publish = next(MsgSendPublishActivity.class);
        assertEquals("发布通知", text(publish, R.id.tv_title));
        type(publish, R.id.et_title, title);
        type(publish, R.id.et_content, content);
        pickLevel(publish, "班级");
        pickGroups(publish, "一年级(1)班");
        click(publish, R.id.sw_sign);
        // A real file in the cache, so the result handed back can point at a path that exists.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "教研计划.txt");
        Files.write(file.toPath(), "第一周: 听课".getBytes("UTF-8"));
        click(publish, R.id.rl_add_file);
        // the file browser, answered with the file a teacher picks in it
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PickFileActivity.class.getName(), browse.getComponent().getClassName());
        // The file browser is never run; its result intent is delivered directly with
        // RESULT_FILE_PATH.
        shadowOf(publish).receiveResult(browse, Activity.RESULT_OK, new Intent().putExtra(PickFileActivity.RESULT_FILE_PATH, file.getPath()));
        assertEquals("教研计划.txt", text(publish, R.id.tv_file_name));

        click(publish, R.id.tv_commit);
        // The publish screen finishes on success, and the request is asynchronous, hence the wait.
        waitFor("the publish", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = find(call(WANG, "announcement/myList", ALL), title);
        assertEquals(content, sent.getString("msgContent"));
        // Content longer than 40 characters is cut to its first 40 for the abstract; the news test
        // shows shorter content kept whole.
        assertEquals(content.substring(0, 40), sent.getString("msgAbstract"));
        // The 通知 entry publishes as category 1, and the sign switch sets sign to 1.
        assertEquals("1", sent.getString("msgCategory"));
        assertEquals(1, sent.getIntValue("sign"));
        assertEquals("教研计划.txt", sent.getJSONArray("fileList").getJSONObject(0).getString("originalName"));
        // 李老师 teaches 一年级(1)班, 赵老师 no class
        assertNotNull(find(call(LI, "announcement/list", ALL), title));
        assertNull(find(call(ZHAO, "announcement/list", ALL), title));
    }

    @Test
    public void messagesSentByCategoryPagedAndRefreshed() throws IOException {
        String tag = "j11 告知单 " + System.nanoTime() + " #";
        for (int i = 0; i < 11; i++) {
            // Eleven notices of category 5, one more than a page, numbered 0 to 10 after the tag.
            send(5, "131", tag + i, "告知单正文");
        }
        View work = workTab();
        RecyclerView list = work.findViewById(R.id.rv_data);
        SmartRefreshLayout refresh = work.findViewById(R.id.refreshLayout);
        // 告知单 picked before 通知's list has come
        click(row(work, R.id.rv_menu, "通知"));
        click(row(work, R.id.rv_menu, "告知单"));
        // Newest first, ten per page: titles(tag, 10, 1) gives tag+10 down to tag+1.
        waitFor("the first page of notices", () -> lines(list).equals(titles(tag, 10, 1)));
        assertTrue(lines(list, R.id.tv_type).stream().allMatch("告知单"::equals));

        // a load-more the server refuses loads nothing, and the next asks for the same page
        loadMoreIsRefusedThenAskedAgain(WANG, refresh);
        // older notices of 王老师, if any, follow
        waitFor("the second page", () -> lines(list).size() > 10 && lines(list).subList(0, 11).equals(titles(tag, 10, 0)));

        send(5, "131", tag + 11, "告知单正文");
        // The refresh is started only once the layout is idle, otherwise autoRefresh could be
        // refused.
        waitFor("the list to settle", () -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // With tag+11 added, the refreshed first page runs from 11 down to 2, still ten rows.
        waitFor("the refreshed first page", () -> lines(list).equals(titles(tag, 11, 2)));
    }

    @Test
    public void sentMessageDetailAndItsReaders() throws Exception {
        String title = "j11 公告 " + System.nanoTime();
        // The newline in the content is expected to reach the WebView as <br>.
        String id = send(2, "11", title, "下周一升旗仪式 #1\n请穿校服, 出勤100%");
        // The recipient reads it through the server, so exactly one reader is expected.
        call(LI, "announcement/read", "{\"announcementId\":\"" + id + "\"}");
        int total = find(call(WANG, "announcement/myList", ALL), title).getIntValue("totalCount");
        click(row(workTab(), R.id.rv_data, title));
        MsgSendDetailActivity detail = next(MsgSendDetailActivity.class);
        assertEquals(title, text(detail, R.id.tv_title));
        assertEquals("下周一升旗仪式 #1<br>请穿校服, 出勤100%",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        // The detail header shows read/total, with the total taken from the server's totalCount.
        assertEquals("1/" + total, text(detail, R.id.tv_read_count));

        click(detail, R.id.rb_statistics);
        // tv_unread_count exists only after the statistics view has loaded.
        waitFor("the statistics", () -> detail.findViewById(R.id.tv_unread_count) != null);
        assertEquals("已读 1", text(detail, R.id.tv_read_count));
        assertEquals("未读", text(detail, R.id.tv_unread_title));
        assertEquals(String.valueOf(total - 1), text(detail, R.id.tv_unread_count));
        // The percentage is 100/total rounded; for example total 3 gives 33% and total 4 gives
        // 25%.
        assertEquals(Math.round(100f / total) + "%", text(detail, R.id.tv_percent));
        // The ring view's private ratio field is read by reflection and must equal 1/total within
        // 1e-6.
        Field ratio = CircularRingView.class.getDeclaredField("ratio");
        ratio.setAccessible(true);
        assertEquals(1f / total, ratio.getFloat(detail.findViewById(R.id.circularRingView)), 1e-6);
        // 张老师 teaches in 一年级 and has not read it; 李老师 has
        RecyclerView unread = detail.findViewById(R.id.recyclerView);
        waitFor("the unread teachers", () -> lines(unread, R.id.tv_name).contains("张老师"));
        assertFalse(lines(unread, R.id.tv_name).contains("李老师"));

        click(detail, R.id.tv_send_notification);
        waitFor("the reminder", () -> "提醒已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyTitleOrContentIsRefusedBeforeAnyRequest() {
        click(row(homeTab(), R.id.recyclerView, "公告"));
        MsgSendPublishActivity publish = next(MsgSendPublishActivity.class);
        // The attachment picker is hidden for 公告.
        assertEquals(View.GONE, publish.findViewById(R.id.pickFileView).getVisibility());
        pickLevel(publish, "全校");
        pickGroups(publish, "明德实验学校");
        // checked at once, with no turn of the looper: an answer from the server could not be here yet
        type(publish, R.id.et_content, "明天停水");
        click(publish, R.id.tv_commit);
        // The empty title is reported before the content is looked at.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // Drains the queued work before the next attempt.
        shadowOf(Looper.getMainLooper()).idle();
        type(publish, R.id.et_title, "j11 停水");
        type(publish, R.id.et_content, "");
        click(publish, R.id.tv_commit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void theGroupsOfTheLevelChosenAreThoseTheServerSendsTo() throws IOException {
        click(row(homeTab(), R.id.recyclerView, "新闻"));
        MsgSendPublishActivity publish = next(MsgSendPublishActivity.class);
        // The sign row is hidden for 新闻.
        assertEquals(View.GONE, publish.findViewById(R.id.rl_sign).getVisibility());
        pickLevel(publish, "全校");
        click(publish, R.id.tv_target);
        answer(publish, PickMultiItemActivity.class, picker -> {
            // For the 全校 level the picker offers a single group.
            assertEquals(1, rows(picker.findViewById(R.id.recyclerView)).size());
            click(row(picker, R.id.recyclerView, "明德实验学校"));
            click(picker, R.id.tv_confirm);
        });
        // another level, its own groups: the school picked for the old one is not kept
        pickLevel(publish, "班级");
        assertEquals("请选择", text(publish, R.id.tv_target));
        String title = "j11 新闻 " + System.nanoTime();
        type(publish, R.id.et_title, title);
        type(publish, R.id.et_content, "我校合唱团获市一等奖");
        click(publish, R.id.tv_commit);
        // With the level changed and no groups picked, the commit is refused with a toast.
        assertEquals("请选择接收群体", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        pickGroups(publish, "一年级(1)班", "二年级(1)班");
        // Picked groups are shown joined by a comma with no space.
        assertEquals("一年级(1)班,二年级(1)班", text(publish, R.id.tv_target));
        click(publish, R.id.tv_commit);
        waitFor("the publish", publish::isFinishing);

        JSONObject sent = find(call(WANG, "announcement/myList", ALL), title);
        // This content is shorter than 40 characters, so the abstract is the whole text.
        assertEquals("我校合唱团获市一等奖", sent.getString("msgAbstract"));
        // The 新闻 entry publishes as category 3.
        assertEquals("3", sent.getString("msgCategory"));
        assertNotNull(find(call(LI, "announcement/list", ALL), title));
        assertNull(find(call(ZHAO, "announcement/list", ALL), title));
    }

    // ---- helpers

    /** The workbench of 王老师, its list of messages sent loaded. */
    private static View workTab() {
        // Waits first until the work fragment is visible, then until its sent list has at least
        // one row, so callers can read rows at once.
        launch(WANG);
        MainActivity main = next(MainActivity.class);
        click(main, R.id.rb_work);
        waitFor("the workbench", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WorkMainFragment && f.isVisible()));
        View work = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkMainFragment).findFirst().get().getView();
        waitFor("the messages sent", () -> lines(work.findViewById(R.id.rv_data)).size() > 0);
        return work;
    }

    /** The home tab of 王老师. */
    private static View homeTab() {
        launch(WANG);
        // Takes the first fragment of the manager as the home tab.
        return next(MainActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static void pickLevel(MsgSendPublishActivity publish, String level) {
        click(publish, R.id.tv_level);
        // The single-item picker answers on a row click; the multi-item one needs tv_confirm.
        answer(publish, PickSingleItemActivity.class, picker -> click(row(picker, R.id.recyclerView, level)));
        assertEquals(level, text(publish, R.id.tv_level));
    }

    private static void pickGroups(MsgSendPublishActivity publish, String... groups) {
        click(publish, R.id.tv_target);
        answer(publish, PickMultiItemActivity.class, picker -> {
            for (String group : groups) {
                // Each click toggles a group in the multi-item picker.
                click(row(picker, R.id.recyclerView, group));
            }
            click(picker, R.id.tv_confirm);
        });
    }

    /** Titles tag+from down to tag+to. */
    private static List<String> titles(String tag, int from, int to) {
        List<String> titles = new ArrayList<>();
        // Counts down with both ends included; titles(tag, 3, 1) gives tag+3, tag+2, tag+1.
        for (int i = from; i >= to; i--) {
            titles.add(tag + i);
        }
        return titles;
    }

    /** 王老师 publishes as another client of the server would; answers the message's id. */
    private static String send(int category, String departIds, String title, String content) {
        // Sign is always 0 and the abstract equals the content; the id is found afterwards by
        // title in the publisher's own list.
        JSONObject body = new JSONObject();
        body.put("departIds", departIds);
        body.put("sign", 0);
        body.put("title", title);
        body.put("msgContent", content);
        body.put("msgAbstract", content);
        body.put("msgCategory", category);
        call(WANG, "announcement/send", body.toJSONString());
        return find(call(WANG, "announcement/myList", ALL), title).getString("id");
    }

    /** The screen `from` started for a result, worked by `act`, its answer handed back to `from`. */
    private static <T extends Activity> void answer(Activity from, Class<T> type, Consumer<T> act) {
        // Waits for a queued intent before next builds the screen from it.
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        T screen = next(type);
        act.accept(screen);
        waitFor(type.getSimpleName() + " to answer", screen::isFinishing);
        // The picker's own intent stands in as the request, and its result code and data are
        // passed back unchanged.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The row of a list that shows the text. */
    private static View row(View root, int listId, String text) {
        RecyclerView list = root.findViewById(listId);
        for (View row : rows(list)) {
            if (shows(row, text)) return row;
        }
        // Throws rather than returning null, unlike the list test's row helper.
        throw new AssertionError("no row shows " + text);
    }

    private static View row(Activity activity, int listId, String text) {
        return row(activity.getWindow().getDecorView(), listId, text);
    }

    /** The rows of a list, all laid out. */
    private static List<View> rows(RecyclerView list) {
        // Measuring at width 1080 and up to 50000 tall makes the RecyclerView lay out every row,
        // not only those that fit the device screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Each row's text of the view `id`. */
    private static List<String> lines(RecyclerView list, int id) {
        // Every row must contain a TextView with that id, otherwise the cast or getText fails.
        return rows(list).stream().map(r -> ((TextView) r.findViewById(id)).getText().toString()).collect(Collectors.toList());
    }

    private static List<String> lines(RecyclerView list) {
        return lines(list, R.id.tv_title);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search; a TextView matches only when its whole text equals the string.
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void click(View view) {
        view.performClick();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of a page answer with that title, or null. */
    private static JSONObject find(JsonElement page, String title) {
        // The Gson element is printed and reparsed with fastjson, and its "records" array is
        // searched for the first matching title.
        JSONArray records = JSONObject.parseObject(page.toString()).getJSONArray("records");
        for (int i = 0; i < records.size(); i++) {
            if (title.equals(records.getJSONObject(i).getString("title"))) return records.getJSONObject(i);
        }
        return null;
    }
}
