/*
 * Wires the radio buttons rb_detail and rb_statistics to MsgSendDetailActivity.onCheckedChanged
 * and the back icon to onClick_back. Each view is held in a field so unbind can detach its
 * listener. Both radio buttons share one target method, which tells them apart by view id. unbind
 * clears the target first, then removes both checked-change listeners and the click listener.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MsgSendDetailActivity_ViewBinding implements Unbinder {
    private MsgSendDetailActivity target;

    private View view7f0902b8;
    private View view7f0902bb;
    private View view7f0901a2;

    @UiThread
    public MsgSendDetailActivity_ViewBinding(MsgSendDetailActivity target) {
        // Uses the activity's decor view as the search root, so the views must already be in the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgSendDetailActivity_ViewBinding(final MsgSendDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rb_detail, "method 'onCheckedChanged'");
        view7f0902b8 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_statistics, "method 'onCheckedChanged'");
        view7f0902bb = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        view7f0901a2 = view;
        // Debouncing listener, so a burst of taps on the back icon triggers onClick_back once.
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
        MsgSendDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the listeners means a repeated unbind hits the guard above and
        // throws instead of touching nulled fields.
        this.target = null;

        ((CompoundButton) view7f0902b8).setOnCheckedChangeListener(null);
        view7f0902b8 = null;
        ((CompoundButton) view7f0902bb).setOnCheckedChangeListener(null);
        view7f0902bb = null;

        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
