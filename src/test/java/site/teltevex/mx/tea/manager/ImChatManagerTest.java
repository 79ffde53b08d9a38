package site.teltevex.mx.tea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.activity.MainActivity;

/** The IM connection with the server's token, and peers' names and portraits from the server. */
public class ImChatManagerTest extends AppTestBase {
    private final Message fromLi = Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));

    /** A new app process: ImChatManager not yet connected, registered with the IM as MxApplication does. */
    @Before
    public void freshImManager() throws Exception {
        Field instance = ImChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ImChatManager.getInstance().init();
    }

    /** The IM holds a delivered message until this client connects. */
    private static boolean connected() {
        return !RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "u2").isEmpty();
    }

    @Test
    public void mainScreenConnectsAndPeersGetServerNameAndPortrait() {
        launch("token-13800000001");
        next(MainActivity.class);
        RongIM.deliver(fromLi);
        waitFor("the IM connected", ImChatManagerTest::connected);

        assertNull(RongIM.getInstance().getUserInfo("u2"));
        waitFor("李老师's info", () -> RongIM.getInstance().getUserInfo("u2") != null);
        UserInfo li = RongIM.getInstance().getUserInfo("u2");
        assertEquals("李老师", li.getName());
        assertEquals(SERVER.fileUrl() + "/files/f1/portrait.png", li.getPortraitUri().toString());
    }

    @Test
    public void droppedConnectionIsMadeAgainOnTheNextCall() {
        launch("token-13800000001");
        next(MainActivity.class);
        RongIM.deliver(fromLi);
        waitFor("the IM connected", ImChatManagerTest::connected);

        RongIM.dropConnection();
        RongIM.deliver(Message.obtain("u2", Conversation.ConversationType.PRIVATE, TextMessage.obtain("还在吗")));
        // as the next screen that needs the IM does
        ImChatManager.getInstance().ensureConnectStatus();
        waitFor("the IM connected again", () -> RongIM.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "u2").size() == 2);
    }

    @Test
    public void failedTokenFetchIsRetriedOnTheNextCall() {
        ShadowLog.clear();
        // a session the server no longer knows: the token fetch answers success false
        AccountManager.getInstance().setToken("token-j15-expired");
        ImChatManager.getInstance().ensureConnectStatus();
        RongIM.deliver(fromLi);
        waitFor("the failed token fetch", () -> ShadowLog.getLogsForTag("ImChatManager").stream()
                .anyMatch(log -> log.msg.contains("get token failed")));
        assertTrue(!connected());

        AccountManager.getInstance().setToken("token-13800000001");
        ImChatManager.getInstance().ensureConnectStatus();
        waitFor("the IM connected", ImChatManagerTest::connected);
    }

    @Test
    public void unknownPeerIsFetchedOnce() {
        AccountManager.getInstance().setToken("token-13800000001");
        int[] fetched = {0};
        RongIM.addObserver(() -> fetched[0]++);

        // the conversation list asks for 张老师 twice before the server answers
        assertNull(RongIM.getInstance().getUserInfo("u3"));
        assertNull(RongIM.getInstance().getUserInfo("u3"));
        waitFor("张老师's info", () -> RongIM.getInstance().getUserInfo("u3") != null);
        // a second answer, if any
        letRepliesArrive();

        assertEquals("张老师", RongIM.getInstance().getUserInfo("u3").getName());
        assertEquals(1, fetched[0]);
    }
}
