package site.teltevex.mx.tea.activity.chat;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation.ConversationType;

import java.util.Locale;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.ImChatManager;

/**
 * @description 私聊界面
 * 
 */

public class ChatPrivateActivity extends BaseActivity {
    /**
     * Query key for the target id in the Uri built for the conversation fragment.
     */
    public static final String TARGETID = "targetId";
    private String mTargetId = "1";
    private ConversationType mConversationType;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.chat_private;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ImChatManager.getInstance().ensureConnectStatus();

        // The intent must carry data: a Uri whose last path segment names a ConversationType and
        // whose query holds targetId and title.
        Uri uri = getIntent().getData();
        Log.i(TAG, "init: uri= " + uri);

        mConversationType = ConversationType.setValue(ConversationType.PRIVATE.getValue());
        mTargetId = uri.getQueryParameter("targetId");
        // The path segment is upper-cased to match the enum constant, e.g. "private" becomes
        // PRIVATE, whatever the device's language.
        mConversationType = ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        String title = uri.getQueryParameter("title");
        tv_title.setText(title);
        initSessionUi();
    }

    /**
     * 设置会话页面
     */
    private void initSessionUi() {

        ConversationFragment fragment = new ConversationFragment();

        //应该是在此处配置聊天页面相关属性
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter(TARGETID, mTargetId).build();
        Log.i(TAG, "initSessionUi: uri= " + uri);
        fragment.setUri(uri);
        // commitAllowingStateLoss does not throw when the activity has already saved its state,
        // but the change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }
}
