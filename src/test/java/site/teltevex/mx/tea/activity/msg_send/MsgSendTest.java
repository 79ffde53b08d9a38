package site.teltevex.mx.tea.activity.msg_send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.activity.pick.PickMultiItemActivity;
import site.teltevex.mx.tea.activity.pick.PickSingleItemActivity;

/** Publishing a message, the messages sent, and a sent message's detail and statistics. */
public class MsgSendTest extends AppTestBase {

    @Test
    public void publishNotificationWithAttachmentFromTheWorkbench() throws IOException {
        String title = "j11 通知 " + System.nanoTime();
        String content = "请各位老师周五下午三点到会议室参加教研活动, 带好本学期的教学计划和听课记录, 不得缺席。";
        MainActivity main = workTab();
        click(row(main, R.id.recyclerView, "通知"));
        MsgSendPublishActivity publish = next(MsgSendPublishActivity.class);
        assertEquals("发布通知", text(publish, R.id.tv_title));
        type(publish, R.id.et_title, title);
        type(publish, R.id.et_content, content);
        pickLevel(publish, "班级");
        click(publish.findViewById(R.id.tv_target));
        answer(publish, PickMultiItemActivity.class, picker -> {
            click(row(picker, R.id.recyclerView, "一年级(1)班"));
            click(picker, R.id.tv_confirm);
        });
        assertEquals("一年级(1)班", text(publish, R.id.tv_target));
        click(publish, R.id.sw_sign);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "教研计划.txt");
        Files.write(file.toPath(), "第一周: 听课".getBytes("UTF-8"));
        click(publish, R.id.rl_add_file);
        // the file browser, answered with the file a teacher picks in it
        ShadowActivity.IntentForResult browse = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(PickFileActivity.class.getName(), browse.intent.getComponent().getClassName());
        shadowOf(publish).receiveResult(browse.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(PickFileActivity.RESULT_FILE_PATH, file.getPath()));
        assertEquals("教研计划.txt", text(publish, R.id.tv_file_name));

        click(publish, R.id.tv_commit);
        waitFor("the publish", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JSONObject sent = find(call("token-13800000001", "announcement/myList", "{\"pageSize\":100}"), title);
        assertEquals(content, sent.getString("msgContent"));
        assertEquals(content.substring(0, 40), sent.getString("msgAbstract"));
        assertEquals("1", sent.getString("msgCategory"));
        assertEquals(1, sent.getIntValue("sign"));
        assertEquals("教研计划.txt", sent.getJSONArray("fileList").getJSONObject(0).getString("originalName"));
        assertNotNull(find(call("token-13800000002", "announcement/list", "{\"pageSize\":100}"), title));
        assertNull(find(call("token-13800000004", "announcement/list", "{\"pageSize\":100}"), title));
    }

    // ---- helpers

    private static MainActivity workTab() {
        launch("token-13800000001");
        MainActivity main = next(MainActivity.class);
        click(main, R.id.rb_work);
        waitFor("the workbench", () -> main.findViewById(R.id.fl_work_msg) != null);
        return main;
    }

    private void pickLevel(MsgSendPublishActivity publish, String level) {
        click(publish, R.id.tv_level);
        waitFor("the levels", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        answer(publish, PickSingleItemActivity.class, picker -> click(row(picker, R.id.recyclerView, level)));
        assertEquals(level, text(publish, R.id.tv_level));
    }

    /** The screen `from` started for a result, worked by `act`, its answer handed back to `from`. */
    private static <T extends Activity> void answer(Activity from, Class<T> type, Consumer<T> act) {
        waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        act.accept(screen);
        waitFor(type.getSimpleName() + " to answer", screen::isFinishing);
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The row of a list that shows the text. */
    private static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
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

    /** A call to the server as another client (or teacher) makes it. */
    private static JSONObject call(String token, String path, String json) throws IOException {
        Request request = new Request.Builder().url(SERVER.baseUrl() + "app/teacher/" + path).header("X-Access-Token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = JSONObject.parseObject(response.body().string());
            assertTrue(body.getString("message"), body.getBooleanValue("success"));
            return body;
        }
    }

    /** The message of a page answer with that title, or null. */
    private static JSONObject find(JSONObject page, String title) {
        JSONArray records = page.getJSONObject("result").getJSONArray("records");
        for (int i = 0; i < records.size(); i++) {
            if (title.equals(records.getJSONObject(i).getString("title"))) return records.getJSONObject(i);
        }
        return null;
    }
}
