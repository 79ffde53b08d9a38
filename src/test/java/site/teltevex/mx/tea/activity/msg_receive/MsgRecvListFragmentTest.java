/*
 * Tests the received-message list on the home tab and provides static helpers that the attachment
 * test also imports. One group of helpers calls the stub server directly with an account token, as
 * another client would. The other group searches only the RecyclerView children that are currently
 * attached. Each test publishes through the server, opens the app as the receiving account and
 * polls with waitFor until the screen reflects the change. Where state matters, it then checks the
 * server's own copy through received.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.dayoff_approve.DayOffApproveActivity;
import site.teltevex.mx.tea.activity.work.WorkMainFragmentTest;
import site.teltevex.mx.tea.activity.web.WebActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.manager.AccountManager;
import stubserver.SchoolServer;

/** The received messages on the home tab: categories, pages, set read, and what a row opens. */
@Config(qualifiers = "w360dp-h5000dp")
public class MsgRecvListFragmentTest extends AppTestBase {
    /**
     * Token of the publishing account; the receiving account's token is written out inline where
     * it is used.
     */
    static final String SENDER = "token-13800000002";

    // ---- the server, called as another client would (李老师 publishing to 一年级(1)班, where 王老师 is)

    /** Uploads a file as 李老师; returns its id. */
    static String upload(String name, byte[] bytes) {
        // The multipart body is built by hand: opening boundary, part headers, a blank line, the
        // raw bytes, then the closing boundary that ends in "--".
        String boundary = "j10boundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.writeBytes(bytes);
        body.writeBytes(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // The upload answer is a JSON object, and its id is what publish takes as fileIds.
        return send(SENDER, "file/upload?type=6", "multipart/form-data; boundary=" + boundary, body.toByteArray())
                .getAsJsonObject().get("id").getAsString();
    }

    /**
     * Level 3 and department "111" are fixed for every message, and the same text goes into both
     * the abstract and the full content.
     */
    static void publish(int category, String title, String content, int sign, String fileIds) {
        JsonObject m = new JsonObject();
        m.addProperty("msgCategory", category);
        m.addProperty("title", title);
        m.addProperty("msgAbstract", content);
        m.addProperty("msgContent", content);
        m.addProperty("level", 3);
        m.addProperty("departIds", "111");
        m.addProperty("sign", sign);
        m.addProperty("fileIds", fileIds);
        call(SENDER, "announcement/send", m.toString());
    }

    /** The message as 王老师's list on the server has it. */
    static JsonObject received(String title) {
        // A page size of 1000 fetches everything in one page, so the title search sees all of the
        // receiver's messages.
        for (JsonElement e : call("token-13800000001", "announcement/list", "{\"pageNo\":1,\"pageSize\":1000}")
                .getAsJsonObject().getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject();
        }
        // Throws instead of returning null, so callers can chain field reads directly.
        throw new AssertionError("not received: " + title);
    }

    // ---- the screen

    static MainActivity openHome() {
        launch("token-13800000001");
        return next(MainActivity.class);
    }

    /**
     * Returns null rather than throwing, so it can serve as a waitFor condition. Children without
     * tv_title, such as the empty view, are skipped.
     */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.tv_title);
            if (tv != null && title.equals(tv.getText().toString())) return row;
        }
        return null;
    }

    /**
     * Collects the text of view id from each attached row that has it; rows without that view are
     * left out rather than counted.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(id);
            if (tv != null) texts.add(tv.getText().toString());
        }
        return texts;
    }

    static void showCategory(RecyclerView menu, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so the
        // menu entry must be laid out before it is clicked.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void newsPageByPageThenSetRead() {
        String tag = "j10-news-" + System.nanoTime() + "-";
        // Eleven messages, one more than the first page holds.
        for (int i = 1; i <= 11; i++) {
            publish(3, tag + i, "新闻" + i, 0, null);
        }
        MainActivity main = openHome();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        RecyclerView list = main.findViewById(R.id.rv_data);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        waitFor("the first page", () -> list.getChildCount() > 0);
        showCategory(menu, 3);
        waitFor("the news", () -> row(list, tag + 11) != null);
        // The first page has ten rows, so tag+1, the oldest of them, is not on it.
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(texts(list, R.id.tv_title).contains(tag + 1));

        // a load-more the server refuses loads nothing, and the next asks for the same page
        loadMoreIsRefusedThenAskedAgain("token-13800000001", refresh);
        // After the refused attempt, the next load-more brings the oldest message in.
        waitFor("the second page", () -> row(list, tag + 1) != null);
        assertTrue(list.getAdapter().getItemCount() > 10);
        // autoRefresh's boolean is used as the condition, so the pull is retried until the layout
        // accepts it.
        waitFor("a pull to refresh", refresh::autoRefresh);
        // The refresh replaces the list with the first page only, dropping the second.
        waitFor("the first page again", () -> row(list, tag + 1) == null && row(list, tag + 11) != null);
        assertEquals(10, list.getAdapter().getItemCount());

        View unread = row(list, tag + 11);
        // The server's readFlag is "0" before the tap and "1" after, while the neighbouring
        // message stays "0".
        assertEquals("0", received(tag + 11).get("readFlag").getAsString());
        unread.findViewById(R.id.tv_set_read).performClick();
        waitFor("the read mark", () -> row(list, tag + 11).findViewById(R.id.iv_has_read).isShown());
        assertEquals(View.GONE, row(list, tag + 11).findViewById(R.id.tv_set_read).getVisibility());
        assertEquals("1", received(tag + 11).get("readFlag").getAsString());
        assertEquals("0", received(tag + 10).get("readFlag").getAsString());

        // another category picked while a row is being marked read
        row(list, tag + 10).findViewById(R.id.tv_set_read).performClick();
        showCategory(menu, 0);
        // The category switch must win: the 全部 list shows, whatever the pending read request
        // answers.
        waitFor("全部", () -> row(list, tag + 11) != null);
    }

    @Test
    public void eachCategoryListsOnlyItsOwnMessages() {
        String title = "j10-public-" + System.nanoTime();
        // Category 2 is expected under menu position 2, whose badges read 公告.
        publish(2, title, "公告正文", 0, null);
        MainActivity main = openHome();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        RecyclerView list = main.findViewById(R.id.rv_data);
        waitFor("全部", () -> row(list, title) != null);

        showCategory(menu, 1);
        // This wait needs the 通知 category to hold at least one message that is not this one.
        waitFor("通知", () -> list.getChildCount() > 0 && row(list, title) == null);
        for (String badge : texts(list, R.id.tv_type)) assertEquals("通知", badge);

        showCategory(menu, 2);
        waitFor("公告", () -> row(list, title) != null);
        for (String badge : texts(list, R.id.tv_type)) assertEquals("公告", badge);

        // 公告 picked again before 通知's list has come
        showCategory(menu, 1);
        showCategory(menu, 2);
        waitFor("公告 again", () -> row(list, title) != null);
        for (String badge : texts(list, R.id.tv_type)) assertEquals("公告", badge);
    }

    @Test
    public void mainScreenLeftWhileTheListsLoad() {
        launch("token-13800000001");
        // The activity is built from the intent launch queued, through a controller, so the test
        // can drive its lifecycle to destroy.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView received = main.get().findViewById(R.id.rv_data);
        waitFor("the messages received", () -> received.getChildCount() > 0);
        View work = WorkMainFragmentTest.workbench(main.get());
        waitFor("the messages sent", () -> ((RecyclerView) work.findViewById(R.id.rv_data)).getChildCount() > 0);
        // Switching categories in both the home list and the workbench list sends fresh requests
        // that are still pending when the activity is destroyed.
        showCategory(main.get().findViewById(R.id.rv_menu), 1);
        showCategory(work.findViewById(R.id.rv_menu), 1);
        main.pause().stop().destroy();
        // There is no assertion: the test passes if delivering the replies after destroy throws
        // nothing.
        letRepliesArrive();
    }

    @Test
    public void noMessagesShowsTheEmptyView() {
        // 陈老师 has no school, so nothing is ever sent to him
        AccountManager.getInstance().setToken("token-13800000005").saveToken();
        // Built directly rather than through launch, since the token has already been saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_data);
        // A single child, the empty view, is the list's answer when no message arrives.
        waitFor("the list's answer", () -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        View empty = list.getChildAt(0);
        // The empty view has no tv_title, and its first child holds the text.
        assertNull(empty.findViewById(R.id.tv_title));
        assertEquals("暂无消息", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
    }

    @Test
    public void leaveRequestOpensApprovalQuestionnaireOpensItsPage() {
        // a new teacher of the school asks for leave; 王老师, the approver, is told
        String phone = "13700100001";
        // Registers a new account using the code the stub server last sent by SMS, then joins the
        // school through its invite code.
        call(null, "user/sms", "{\"phone\":\"" + phone + "\",\"type\":1}");
        String token = call(null, "user/register", "{\"phone\":\"" + phone + "\",\"type\":1,\"roleCode\":\"teacher\",\"password\":\"123456\",\"smscode\":\""
                + SchoolServer.lastSmsCode(phone) + "\"}").getAsJsonObject().get("token").getAsString();
        call(token, "user/joinSchool", "{\"inviteCode\":\"MD2024\"}");
        String name = "j10请假" + System.nanoTime();
        // The leave spans exactly one day, 86400000 ms.
        call(token, "leave/apply", "{\"userName\":\"" + name + "\",\"type\":1,\"startTime\":" + System.currentTimeMillis()
                + ",\"endTime\":" + (System.currentTimeMillis() + 86400000L) + ",\"reason\":\"j10 看病\"}");

        MainActivity main = openHome();
        RecyclerView list = main.findViewById(R.id.rv_data);
        // The request reaches the approver as a message titled with the applicant's name followed
        // by 的请假申请.
        waitFor("the leave request", () -> row(list, name + "的请假申请") != null);
        row(list, name + "的请假申请").performClick();
        waitFor("the request marked read", () -> row(list, name + "的请假申请").findViewById(R.id.iv_has_read).isShown());
        // A tap both marks the row read and starts the approval screen, passing the message's
        // busId as the "id" extra.
        Intent approve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DayOffApproveActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals(received(name + "的请假申请").get("busId").getAsString(), approve.getStringExtra("id"));

        RecyclerView menu = main.findViewById(R.id.rv_menu);
        showCategory(menu, 4);
        waitFor("the questionnaire", () -> row(list, "家校沟通满意度调查") != null);
        row(list, "家校沟通满意度调查").performClick();
        WebActivity web = next(WebActivity.class);
        assertEquals("问卷调查", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The questionnaire row opens the web screen at QUESTION_URL followed by "1".
        assertEquals(EnvConst.QUESTION_URL + "1", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
