// Stand-in for RongCloud IM (imkit): the conversation list, built in code. Each row shows the peer's name
// (from the user info provider, else the peer's id) and the last message; a tap opens the conversation.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are plain two-line text (name, then the last message's content), rebuilt in full on each
 * change. The SDK's list also shows portraits, times and unread counts.
 */
public class ConversationListFragment extends Fragment {
    private final List<Message> latest = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Runnable refresh = () -> {
        latest.clear();
        latest.addAll(RongIM.getInstance().getLatestMessages());
        adapter.clear();
        for (Message message : latest) {
            adapter.add(getName(message) + "\n" + message.getContent());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Message message = latest.get(position);
            RongIM.getInstance().startConversation(requireContext(), message.getConversationType(),
                    message.getTargetId(), getName(message));
        });
        return list;
    }

    private String getName(Message message) {
        UserInfo userInfo = RongIM.getInstance().getUserInfo(message.getTargetId());
        return userInfo == null ? message.getTargetId() : userInfo.getName();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addObserver(refresh);
        refresh.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.removeObserver(refresh);
    }
}
