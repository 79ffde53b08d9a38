// Stand-in for RongCloud IM (imkit): a small in-process IM client. connect accepts any non-empty token,
// messages live in memory per conversation, and deliver plays the IM server handing a message to this user.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    /** Conversations keyed "type/targetId", the most recently active last. */
    private static final LinkedHashMap<String, List<Message>> CONVERSATIONS = new LinkedHashMap<>();
    /** Messages delivered while not connected, handed over on connect. */
    private static final List<Message> PENDING = new ArrayList<>();
    /** The shown fragments, refreshed on every change. */
    private static final List<Runnable> OBSERVERS = new ArrayList<>();
    private static RongIMClient.ConnectionStatusListener statusListener;
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    private static UserInfoProvider userInfoProvider;
    private static boolean connected;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the client as a new process does: not connected, nothing stored, the default extension. */
    public static void init(Context context, String appKey) {
        connected = false;
        USERS.clear();
        CONVERSATIONS.clear();
        PENDING.clear();
        OBSERVERS.clear();
        RongExtensionManager.getInstance().init();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(RongIMClient.ConnectionErrorCode.TOKEN_INCORRECT);
            return;
        }
        changeStatus(ConnectionStatus.CONNECTING);
        callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        connected = true;
        changeStatus(ConnectionStatus.CONNECTED);
        // The stand-in knows users by their token alone.
        callback.onSuccess(token);
        List<Message> pending = new ArrayList<>(PENDING);
        PENDING.clear();
        for (Message message : pending) {
            deliver(message);
        }
    }

    private static void changeStatus(ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    /** The IM server ends the connection (a network change, say); messages wait for the next connect. */
    public static void dropConnection() {
        connected = false;
        changeStatus(ConnectionStatus.DISCONNECTED);
    }

    /** The IM server delivers a message to the current user; it waits for connect if not connected. */
    public static void deliver(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (!connected) {
            PENDING.add(message);
            return;
        }
        store(message);
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
    }

    private static void store(Message message) {
        String key = message.getConversationType().getName() + "/" + message.getTargetId();
        List<Message> messages = CONVERSATIONS.remove(key);
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.add(message);
        CONVERSATIONS.put(key, messages);
        notifyObservers();
    }

    private static void notifyObservers() {
        for (Runnable observer : new ArrayList<>(OBSERVERS)) {
            observer.run();
        }
    }

    public static void addObserver(Runnable observer) {
        OBSERVERS.add(observer);
    }

    public static void removeObserver(Runnable observer) {
        OBSERVERS.remove(observer);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** Every user info is cached: isCacheUserInfo is taken as true. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        USERS.put(userInfo.getUserId(), userInfo);
        notifyObservers();
    }

    /** The cached info, else the provider's answer (null while it fetches). */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = USERS.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null) {
                USERS.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /** Read receipts and message icons are not shown by the stand-in. */
    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Stores a sent message; fails with NOT_CONNECTED before connect. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        message.setMessageDirection(Message.MessageDirection.SEND);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (!connected) {
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            }
            return;
        }
        store(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = CONVERSATIONS.get(type.getName() + "/" + targetId);
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** The last message of each conversation, the most recently active first. */
    public List<Message> getLatestMessages() {
        List<Message> latest = new ArrayList<>();
        for (List<Message> messages : CONVERSATIONS.values()) {
            latest.add(0, messages.get(messages.size() - 1));
        }
        return latest;
    }
}
