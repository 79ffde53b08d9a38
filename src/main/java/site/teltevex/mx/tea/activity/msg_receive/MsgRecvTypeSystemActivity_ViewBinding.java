/*
 * Connects the iv_back view of a MsgRecvTypeSystemActivity to its onClick_back method and removes
 * that link in unbind. The one-argument constructor searches from the window's decor view. The
 * click listener is ButterKnife's debouncing listener, which filters rapid repeated taps. The view
 * is kept in a field so unbind can detach it.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MsgRecvTypeSystemActivity_ViewBinding implements Unbinder {
    private MsgRecvTypeSystemActivity target;

    private View view7f0901a2;

    @UiThread
    public MsgRecvTypeSystemActivity_ViewBinding(MsgRecvTypeSystemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgRecvTypeSystemActivity_ViewBinding(final MsgRecvTypeSystemActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_back is absent from the source; the description string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        view7f0901a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgRecvTypeSystemActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
