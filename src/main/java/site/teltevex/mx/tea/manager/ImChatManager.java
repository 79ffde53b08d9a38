/*
 * Connects the app to the RongIM chat SDK and keeps it wired up. init registers this object as the
 * connection-status and incoming-message listener, replaces the SDK's default extension module
 * when one is present, and installs a user-info provider. ensureConnectStatus asks the backend for
 * an IM token when none is cached, stores it, and calls loginIm; onChanged keeps isConnected in
 * step so later calls skip reconnecting while connected. User profiles the SDK requests are
 * fetched asynchronously and pushed into the SDK's cache, with uidList limiting each user to one
 * lookup in flight. Messages from system conversations post refresh events to both message-list
 * fragments over EventBus.
 */
package site.teltevex.mx.tea.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragment;
import site.teltevex.mx.tea.activity.msg_send.MsgSendListFragment;
import site.teltevex.mx.tea.callback.CommonCallback;
import site.teltevex.mx.tea.constant.EventConst;
import site.teltevex.mx.tea.manager.plugin.SampleExtensionModul;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.ImUserInfoRespModel;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.util.AppUtil;

public class ImChatManager implements RongIMClient.OnReceiveMessageListener, RongIMClient.ConnectionStatusListener {
    private static final String TAG = "ImChatManager";

    private static ImChatManager instance;

    /**
     * Written only by onChanged and true only after a CONNECTED status, so a successful loginIm
     * alone does not set it.
     */
    private boolean     isConnected;
    private boolean     isQuerying;
    /**
     * Filled by the first successful token query; once set, ensureConnectStatus logs in with it
     * instead of asking the backend again.
     */
    private String      token;
    /**
     * User ids whose profile lookup is in flight, used to skip duplicate requests for the same id.
     */
    private List<String>    uidList = new ArrayList<>();

    private ImChatManager() {

    }

    /**
     * Takes the lock on every call rather than checking first, which still yields one shared
     * instance.
     */
    public static ImChatManager getInstance() {
        synchronized (ImChatManager.class) {
            if (instance == null) {
                instance = new ImChatManager();
            }
        }
        return instance;
    }

    /**
     * Does nothing while connected. Without a cached token it first queries one and logs in from
     * the callback; with a token it logs in straight away. A failed token query is only logged, so
     * the next call tries again.
     */
    public void ensureConnectStatus() {

        if (isConnected) {
            return;
        }

        if (token == null) {
            // 先获取
            queryToken((success, message, tokenResponse) -> {
                if (success) {
                    this.token = tokenResponse;
                    loginIm(tokenResponse);
                } else {
                    Log.w(TAG, "ensureConnectStatus: get token failed !");
                }
            });
        } else {
            loginIm(token);
        }
    }

    /**
     * The callback is called on every path without a null check, so it must be non-null; the
     * message argument is always null.
     */
    private void queryToken(final CommonCallback<String> callback) {
        Call<BaseResp<String>> call = RetrofitQuery
                .getIRetrofit()
                .im_getToken();
        call.enqueue(new Callback<BaseResp<String>>() {
            @Override
            public void onResponse(Call<BaseResp<String>> call, Response<BaseResp<String>> response) {
                Log.i(TAG, "onResponse: ");
                BaseResp<String> body = response.body();
                // A null body (non-successful HTTP status or unparsable reply) and success false
                // both give (false, null, null).
                if (body == null) {
                    callback.onResult(false, null, null);
                    return;
                }

                if (!body.success) {
                    callback.onResult(false, null, null);
                    return;
                }

                String result = body.getResult();
                callback.onResult(true,
                        null,
                        result);
            }

            @Override
            public void onFailure(Call<BaseResp<String>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                callback.onResult(false, null, null);
            }
        });
    }

    /**
     * A null or empty uid is ignored; otherwise the SDK opens a one-to-one conversation with that
     * user, shown under title.
     */
    public void startChat(Context context, String uid, String title) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        RongIM.getInstance().startPrivateChat(context, uid, title);
    }

    /**
     * Listeners are set here, so init must run before loginIm for status changes to reach
     * onChanged; without it isConnected stays false and every ensureConnectStatus call logs in
     * again.
     */
    public void init() {

        RongIM.setConnectionStatusListener(this);
        RongIM.setOnReceiveMessageListener(this);

        registerExtensionModule();
        // Enables read receipts for the conversation types that getConversation returns, private
        // and group.
        RongIM.getInstance().setReadReceiptConversationTypeList(getConversation());
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);

        // 设置提供用户信息的委托事件
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                queryUserInfo(userId);
                return null;
            }
        }, true);
    }

    /**
     * Looks for the first DefaultExtensionModule in the SDK's list; only when one is found is it
     * removed and a SampleExtensionModul registered, so with no default module or a null list
     * nothing changes.
     */
    private void registerExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new SampleExtensionModul());
            }
        }
    }

    /**
     * Builds a new array on each call, so callers may change the returned array freely.
     */
    public Conversation.ConversationType[] getConversation() {
        return new Conversation.ConversationType[] {
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP};
    }

    /**
     * 查询用户信息
     * @param uid   查询的uid
     */
    private void queryUserInfo(final String uid) {
        // Requests one user's profile from the backend; an empty uid, or one already being
        // fetched, returns without a request.
        Log.i(TAG, "queryUserInfo: uid= " + uid);
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        // For example, if the SDK asks for u1 twice before the first reply arrives, only one
        // request is sent and the second call returns here.
        if (uidList.contains(uid)) {
            return;
        }

        uidList.add(uid);

        // The request body is the JSON object {"userId": uid}, sent as application/json.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", uid);
        String jsonString = jsonObject.toString();
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), jsonString);
        Call<BaseResp<ImUserInfoRespModel>> call = RetrofitQuery.getIRetrofit()
                .im_getUserInfo(body);
        call.enqueue(new Callback<BaseResp<ImUserInfoRespModel>>() {
            @Override
            public void onResponse(Call<BaseResp<ImUserInfoRespModel>> call, Response<BaseResp<ImUserInfoRespModel>> response) {
                Log.i(TAG, "onResponse: ");
                // The uid is released before the body is checked, so after any outcome, success or
                // not, a later lookup for it can be sent again.
                uidList.remove(uid);
                BaseResp<ImUserInfoRespModel> body = response.body();
                if (body == null) {
                    Log.w(TAG, "onResponse: 网络不稳定, 请重试");
                    return;
                }

                if (!body.success) {
                    Log.w(TAG, "onResponse: 网络不稳定, 请重试");
                    return;
                }
                queryUserInfo_success(uid, body.getResult());
            }

            @Override
            public void onFailure(Call<BaseResp<ImUserInfoRespModel>> call, Throwable t) {
                Log.i(TAG, "onFailure: ");
                // Failures are not retried here; the uid was released, so the next SDK request for
                // this user triggers a new lookup.
                uidList.remove(uid);
                // 请求失败
            }
        });
    }

    /**
     * 查询用户信息成功, 构建对象, 并刷新用户信息
     * @param uid
     * @param responseModel
     */
    private void queryUserInfo_success(String uid, ImUserInfoRespModel responseModel) {
        // A null model leaves the SDK cache untouched. The portrait string is parsed into a Uri as
        // given, and a missing portrait becomes a null Uri.
        Log.i(TAG, "queryUserInfo_success: ");
        if (responseModel == null) {
            return;
        }
        String portrait = responseModel.getUserPortrait();
        UserInfo userInfo = new UserInfo(uid,
                responseModel.getUserName(),
                portrait == null ? null : Uri.parse(portrait));
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * An empty or null token is ignored. The connect outcome is only logged; isConnected changes
     * through onChanged, not through these callbacks.
     */
    public void loginIm(String token) {
        Log.i(TAG, "loginIm: ");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                // 打开数据库的状态
                Log.i(TAG, "onDatabaseOpened: " + databaseOpenStatus.name());
            }

            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "onSuccess: 登录成功");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                Log.i(TAG, "onError: " + connectionErrorCode.name() + "---->" + connectionErrorCode.getValue());
            }
        });
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Every status but CONNECTED leaves the client unconnected, so the next
        // ensureConnectStatus connects again.
        switch (connectionStatus) {
            case CONNECTED:
                //已连接
                Log.i(TAG, "onChanged: 连接成功");
                isConnected = true;
                break;
            case CONNECTING:
                //连接中
                Log.i(TAG, "onChanged: 连接中");
                isConnected = false;
                break;
            case NETWORK_UNAVAILABLE:
                //网络不可用
                Log.i(TAG, "onChanged: 网络不可用");
                isConnected = false;
                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                //其它设备登录
                Log.i(TAG, "onChanged: 已被踢下线");
                isConnected = false;
                // The Toast is posted to the main looper so it is shown on the main thread even
                // when the SDK reports status from another thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast.makeText(AppUtil.getContext(), "私信功能: 您已在其它端登录, 当前应用的私信功能可能无法正常使用", Toast.LENGTH_SHORT).show();
                });
                break;
            default:
                //连接断开
                Log.i(TAG, "onChanged: " + connectionStatus);
                isConnected = false;
                break;
        }
    }

    @Override
    public boolean onReceived(Message message, int left) {
        Log.i(TAG, "onReceived: message= " + message + ",left= " + left);
        // 特殊消息处理
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            EventBusModel model = new EventBusModel(MsgRecvListFragment.class, EventConst.REFRESH_MSG_LIST, null);
            EventBus.getDefault().post(model);
            model = new EventBusModel(MsgSendListFragment.class, EventConst.REFRESH_MSG_LIST, null);
            EventBus.getDefault().post(model);
        }
        return false;
    }

}
