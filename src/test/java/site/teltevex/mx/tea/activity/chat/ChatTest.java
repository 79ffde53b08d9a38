/*
 * Runs the chat features against a stubbed IM in which RongIM.deliver plays incoming messages. The
 * tests cover the chat tab's conversation rows, and private chats opened from class contacts, from
 * a received notice and under a Turkish default locale. They also cover lists refreshed by a
 * system message and what a tapped push opens. freshImManager gives each test a new ImChatManager.
 * A chat screen is not started directly: nextChat takes the rong intent the app fires and resolves
 * it through the manifest. row and shown build rows through the adapters, so entries that are not
 * laid out are read too.
 */
package site.teltevex.mx.tea.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.SplashActivity;
import site.teltevex.mx.tea.activity.clazz.ClassContactActivity;
import site.teltevex.mx.tea.activity.clazz.ClassManageActivity;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvDetailActivity;
import site.teltevex.mx.tea.manager.ImChatManager;

/** The chat tab, private chats and messages the IM delivers; the test plays the IM server through RongIM.deliver. */
public class ChatTest extends AppTestBase {

    /** A new app process: ImChatManager not yet connected, registered with the IM as MxApplication does. */
    @Before
    public void freshImManager() throws Exception {
        // Reflection clears the static instance field, so getInstance builds a new manager and
        // init runs again, as in a new process.
        Field instance = ImChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ImChatManager.getInstance().init();
    }

    @Test
    public void chatTabListsConversationsWithPeerNameAndLastMessage() {
        MainActivity main = openMain();
        // A private message from user u2 arrives before the tab is opened, and its row must show
        // the sender's display name, a newline and the message text.
        RongIM.deliver(Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("明天的课调到下午")));
        main.findViewById(R.id.rb_chat).performClick();
        waitFor("the conversation row", () -> rows(main).contains("李老师\n明天的课调到下午"));
    }

    @Test
    public void privateChatFromClassContactsSendsTextFileAndImage() throws IOException {
        MainActivity main = openMain();
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // The home menu loads asynchronously, so its row is polled for before clicking.
        waitFor("the home menu", () -> row(menu, "班级管理") != null);
        row(menu, "班级管理").performClick();
        ClassManageActivity classes = next(ClassManageActivity.class);
        RecyclerView classList = classes.findViewById(R.id.recyclerView);
        waitFor("the class list", () -> row(classList, "一年级(1)班") != null);
        // The class's member button opens its contacts; the row itself is not clicked.
        row(classList, "一年级(1)班").findViewById(R.id.tv_class_member).performClick();
        ClassContactActivity contacts = next(ClassContactActivity.class);
        RecyclerView contactList = contacts.findViewById(R.id.recyclerView);
        waitFor("the contacts", () -> row(contactList, "李老师") != null);
        row(contactList, "李老师").performClick();

        // Tapping a contact fires an IM conversation intent, which nextChat resolves into the chat
        // screen.
        ChatPrivateActivity chat = nextChat();
        assertEquals("李老师", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        View conversation = chat.findViewById(R.id.fl_content);
        // The first EditText in the conversation view is the input, and the TextView whose text is
        // the send label sends it.
        find(conversation, EditText.class, null).setText("周五交教案");
        find(conversation, TextView.class, "发送").performClick();
        waitFor("the text in the conversation", () -> shown(conversation).contains("周五交教案"));

        // The file is written to external storage so the picker can list it, and its name is what
        // the message row must show after sending.
        File file = new File(Environment.getExternalStorageDirectory(), "j15-教案.txt");
        Files.write(file.toPath(), "教案".getBytes(StandardCharsets.UTF_8));
        find(conversation, TextView.class, "文件").performClick();
        ShadowActivity shadowChat = shadowOf(chat);
        // The chat asked for a file with startActivityForResult. That intent builds the picker,
        // and receiveResult hands the picker's result back, as Android would on return.
        Intent pick = shadowChat.getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        ListView files = find(picker.getWindow().getDecorView(), ListView.class, null);
        int position = 0;
        // The loop walks the picker list until an item equals the file name, so the file must be
        // listed for it to stop.
        while (!files.getItemAtPosition(position).equals(file.getName())) {
            position++;
        }
        files.performItemClick(null, position, position);
        shadowChat.receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A file message is shown as a bracketed tag followed by the file's name.
        waitFor("the file in the conversation", () -> shown(conversation).contains("[文件] " + file.getName()));

        find(conversation, TextView.class, "图片").performClick();
        Intent image = shadowChat.getNextStartedActivityForResult().intent;
        // The image button asks for content with ACTION_GET_CONTENT, and the test answers
        // RESULT_OK with a media content URI instead of running a picker.
        assertEquals(Intent.ACTION_GET_CONTENT, image.getAction());
        shadowChat.receiveResult(image, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor("the image in the conversation", () -> shown(conversation).contains("[图片]"));

        main.findViewById(R.id.rb_chat).performClick();
        // Back on the chat tab, the conversation's last message is now the image, shown as its
        // tag.
        waitFor("the conversation in the chat list", () -> rows(main).contains("李老师\n[图片]"));
    }

    @Test
    public void chatWithAReceivedMessagesSender() throws IOException {
        // nanoTime makes the title unique, so a notice published earlier cannot match the row.
        String title = "j15 找我聊 " + System.nanoTime();
        // Another account publishes, so the notice lands in this account's received list, and the
        // contact button on its detail opens a chat with the sender.
        publish("token-13800000002", title);
        MainActivity main = openMain();
        RecyclerView received = main.findViewById(R.id.rv_data);
        waitFor("the received message", () -> row(received, title) != null);
        row(received, title).performClick();
        MsgRecvDetailActivity detail = next(MsgRecvDetailActivity.class);
        click(detail.getWindow().getDecorView(), R.id.tv_user_contact);

        ChatPrivateActivity chat = nextChat();
        assertEquals("李老师", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void conversationOpensOnADeviceInTurkish() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            MainActivity main = openMain();
            RongIM.deliver(Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("merhaba")));
            main.findViewById(R.id.rb_chat).performClick();
            waitFor("the conversation row", () -> rows(main).contains("李老师\nmerhaba"));
            // The first row of the conversation list inside the content frame opens the chat
            // through the same IM intent.
            find(main.findViewById(R.id.fl_content), ListView.class, null).performItemClick(null, 0, 0);
            assertEquals("李老师", ((TextView) nextChat().findViewById(R.id.tv_title)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void systemMessageRefreshesReceivedAndSentLists() throws IOException {
        MainActivity main = openMain();
        main.findViewById(R.id.rb_work).performClick();
        // the received list of the home tab, the sent list of the work tab
        List<RecyclerView> lists = new ArrayList<>();
        // The work tab's content frame holds both rv_data lists once shown; the list is rebuilt on
        // each poll because views may be replaced while it loads.
        waitFor("the work tab", () -> {
            lists.clear();
            collect(main.findViewById(R.id.fl_content), lists);
            return lists.size() == 2;
        });
        // a data row, not the empty one
        waitFor("both lists loaded", () -> lists.get(0).getAdapter().getItemViewType(0) != 1
                && lists.get(1).getAdapter().getItemViewType(0) != 1);

        // Two notices with unique titles are made: one sent to this account by another, and one
        // sent by it.
        String toMe = "j15 收到的通知 " + System.nanoTime();
        String byMe = "j15 发出的通知 " + System.nanoTime();
        publish("token-13800000002", toMe);
        publish("token-13800000001", byMe);
        // The system-conversation message comes after both publishes, and the rows must then show
        // both new titles.
        RongIM.deliver(Message.obtain("system", Conversation.ConversationType.SYSTEM, TextMessage.obtain("消息更新")));

        waitFor("both lists refreshed", () -> row(lists.get(0), toMe) != null && row(lists.get(1), byMe) != null);
    }

    @Test
    public void tappedSystemPushOpensTheApp() {
        // The click broadcast is limited to the app's package, so only the app's receiver gets it.
        Intent tap = new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(tap.putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new PushNotificationMessage(RongPushClient.ConversationType.PRIVATE)));
        // Idling the looper delivers the broadcast, and a tapped private push starts no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The same intent is sent again, and putExtra replaces the message with a SYSTEM one.
        RuntimeEnvironment.getApplication().sendBroadcast(tap.putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new PushNotificationMessage(RongPushClient.ConversationType.SYSTEM)));
        waitFor("the app opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed by Android when an activity is started from a context
        // that is not an activity, such as a receiver.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static MainActivity openMain() {
        launch("token-13800000001");
        return next(MainActivity.class);
    }

    /** The conversation the IM opened (rong:// URI), resolved through the manifest as Android would. */
    private static ChatPrivateActivity nextChat() {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // started screen; conversations are opened with a rong scheme URI.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong", intent.getData().getScheme());
        // Resolving through the package manager checks that the manifest maps this URI to
        // ChatPrivateActivity, which is then built with the same intent.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + intent.getData(), resolved);
        assertEquals(ChatPrivateActivity.class.getName(), resolved.activityInfo.name);
        return Robolectric.buildActivity(ChatPrivateActivity.class, intent).setup().get();
    }

    /** Another device of a teacher publishes a notice to 一年级(1)班. */
    private static void publish(String token, String title) {
        // The title goes into the JSON unescaped, so it must not contain quotes or backslashes; it
        // serves as both title and content.
        String json = "{\"title\":\"" + title + "\",\"msgContent\":\"" + title + "\",\"msgCategory\":1,\"level\":1,\"departIds\":\"111\"}";
        call(token, "announcement/send", json);
    }

    /** The rows of the chat tab's conversation list, as shown. */
    private static List<String> rows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        // The last ChatListFragment found is used. Before the tab is opened there is none, or it
        // has no view, and the empty list lets waitFor keep polling.
        ChatListFragment chat = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatListFragment) {
                chat = (ChatListFragment) f;
            }
        }
        if (chat == null || chat.getView() == null) {
            return rows;
        }
        ListView list = find(chat.requireView(), ListView.class, null);
        for (int i = 0; i < list.getCount(); i++) {
            // Each item's toString is the row text, which the tests compare with the peer name, a
            // newline and the last message.
            rows.add(list.getItemAtPosition(i).toString());
        }
        return rows;
    }

    /** The texts of a conversation's message list, as its rows show them. */
    private static List<String> shown(View root) {
        List<String> texts = new ArrayList<>();
        ListView list = find(root, ListView.class, null);
        if (list != null) {
            for (int i = 0; i < list.getCount(); i++) {
                // getView with no recycled view builds each row fresh, so every position is read,
                // not only laid-out ones; each row must be a TextView.
                texts.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Lists are collected depth-first in child order, which the caller relies on to take the first
     * as received and the second as sent; a matching view is added without looking inside it.
     */
    private static void collect(View root, List<RecyclerView> lists) {
        if (root.getId() == R.id.rv_data) {
            lists.add((RecyclerView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), lists);
            }
        }
    }

    /** The row of a list that shows the text (bound as the list binds it, its clicks set), or null. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, String text) {
        // A new holder for each position means rows off screen are checked too; the loop also ends
        // at once when the list has no adapter yet.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (find(holder.itemView, TextView.class, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The first view of the type (with the text, if given) in the tree. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The search is pre-order and depth-first. When text is given, the match is cast to
        // TextView, so the type must be TextView or a subclass.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
