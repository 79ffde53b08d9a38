/*
 * Chat tab. BaseFragment inflates chat_list, then onViewCreated puts the IM library's
 * ConversationListFragment into fl_chat_list.
 */
package site.teltevex.mx.tea.activity.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.rong.imkit.fragment.ConversationListFragment;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;

/**
 * 聊天 tab: the IM conversation list inside fl_chat_list.
 */
public class ChatListFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.chat_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager, not the activity's, ties the conversation list to this
        // fragment's lifecycle.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_chat_list, new ConversationListFragment())
                .commit();
    }
}
