/*
 * Sets the activity's title field and routes back-button clicks to onClick_back through a
 * DebouncingOnClickListener, which ignores clicks that arrive too soon after the last one. The
 * one-argument constructor searches the whole window's decor view. unbind clears the field and the
 * listener and throws if it is called a second time.
 */
package site.teltevex.mx.tea.activity.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

/**
 * @description 私聊Activity
 * 
 */

public class ChatPrivateActivity_ViewBinding implements Unbinder {
    private ChatPrivateActivity target;

    /**
     * Kept so that unbind can remove the click listener from the back button.
     */
    private View view7f0901a2;

    public ChatPrivateActivity_ViewBinding(ChatPrivateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatPrivateActivity_ViewBinding(ChatPrivateActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        view7f0901a2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        view7f0901a2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_back();
            }
        });
    }

    @Override
    public void unbind() {
        ChatPrivateActivity target = this.target;
        if(null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;

        // Removing the listener stops it from holding on to the activity through the back-button
        // view.
        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
