/*
 * Binds the msg_item layout: a button, title, type, author and content texts, unread and
 * statistics texts, and three RelativeLayout sections, under a LinearLayout root. inflate builds
 * the tree and passes its root to bind, which resolves the eleven children by id in field order.
 * If any child is absent, bind throws a NullPointerException naming the first missing id instead
 * of returning a binding. Every binding it does return has all eleven views set and never looks
 * them up again, so callers reuse the binding for one tree.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class MsgItemBinding implements ViewBinding {
    /**
     * The tree's root, cast to LinearLayout by bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up with the id R.id.button; textView below likewise uses R.id.textView as it stands.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final TextView msgAuthor;

    @NonNull
    public final TextView msgContent;

    @NonNull
    public final RelativeLayout msgItemSee;

    @NonNull
    public final RelativeLayout msgItemStatistics;

    @NonNull
    public final TextView msgItemStatisticsText;

    @NonNull
    public final RelativeLayout msgRead;

    @NonNull
    public final TextView msgTitle;

    @NonNull
    public final TextView msgType;

    @NonNull
    public final TextView msgUnread;

    @NonNull
    public final TextView textView;

    private MsgItemBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull TextView msgAuthor, @NonNull TextView msgContent,
            @NonNull RelativeLayout msgItemSee, @NonNull RelativeLayout msgItemStatistics,
            @NonNull TextView msgItemStatisticsText, @NonNull RelativeLayout msgRead,
            @NonNull TextView msgTitle, @NonNull TextView msgType, @NonNull TextView msgUnread,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.msgAuthor = msgAuthor;
        this.msgContent = msgContent;
        this.msgItemSee = msgItemSee;
        this.msgItemStatistics = msgItemStatistics;
        this.msgItemStatisticsText = msgItemStatisticsText;
        this.msgRead = msgRead;
        this.msgTitle = msgTitle;
        this.msgType = msgType;
        this.msgUnread = msgUnread;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree; nothing is added to a container until the caller does it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is attached by the addView below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.msg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsgItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported.
        int id;
        // The break from any failed check skips the remaining lookups and the constructor call,
        // landing on the error path with id set to the failed lookup.
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.msg_author;
            TextView msgAuthor = rootView.findViewById(id);
            if (msgAuthor == null) {
                break missingId;
            }

            id = R.id.msg_content;
            TextView msgContent = rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.msg_item_see;
            RelativeLayout msgItemSee = rootView.findViewById(id);
            if (msgItemSee == null) {
                break missingId;
            }

            id = R.id.msg_item_statistics;
            RelativeLayout msgItemStatistics = rootView.findViewById(id);
            if (msgItemStatistics == null) {
                break missingId;
            }

            // msg_item_statistics_text is a separate id from msg_item_statistics above; both must
            // be present, one as a RelativeLayout and one as a TextView.
            id = R.id.msg_item_statistics_text;
            TextView msgItemStatisticsText = rootView.findViewById(id);
            if (msgItemStatisticsText == null) {
                break missingId;
            }

            id = R.id.msg_read;
            RelativeLayout msgRead = rootView.findViewById(id);
            if (msgRead == null) {
                break missingId;
            }

            id = R.id.msg_title;
            TextView msgTitle = rootView.findViewById(id);
            if (msgTitle == null) {
                break missingId;
            }

            id = R.id.msg_type;
            TextView msgType = rootView.findViewById(id);
            if (msgType == null) {
                break missingId;
            }

            id = R.id.msg_unread;
            TextView msgUnread = rootView.findViewById(id);
            if (msgUnread == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Runs after all eleven checks pass; a root that is not a LinearLayout fails this cast
            // with ClassCastException.
            return new MsgItemBinding((LinearLayout) rootView, button, msgAuthor, msgContent,
                    msgItemSee, msgItemStatistics, msgItemStatisticsText, msgRead, msgTitle, msgType,
                    msgUnread, textView);
        }
        // If every view up to msg_unread is found but textView is not, id is R.id.textView and its
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
