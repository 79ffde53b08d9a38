// Stand-in for RongCloud IM (imkit): the conversation screen, built in code. It lists the messages of the
// conversation its URI names (rong://<package>/conversation/<type>?targetId=…), sent ones on the right,
// above the input bar (RongExtension).
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;

/**
 * Each message is shown as its content's toString() in a plain list row, aligned to the end when
 * sent, and the whole list is reloaded on every change while the fragment is resumed. IMKit
 * instead draws each message type through its own template and bubble, and loads history from its
 * local database.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ArrayAdapter<Message> adapter;
    private RongExtension extension;
    private final Runnable refresh = () -> {
        adapter.clear();
        adapter.addAll(RongIM.getInstance().getMessages(conversationType, targetId));
    };

    public void setUri(Uri uri) {
        Bundle args = new Bundle();
        args.putParcelable("uri", uri);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = requireArguments().getParcelable("uri");
        conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        targetId = uri.getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(requireContext());
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        adapter = new ArrayAdapter<Message>(requireContext(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                Message message = getItem(position);
                view.setText(message.getContent().toString());
                view.setGravity(message.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START);
                return view;
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(this, conversationType, targetId);
        root.addView(extension);
        return root;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }
}
