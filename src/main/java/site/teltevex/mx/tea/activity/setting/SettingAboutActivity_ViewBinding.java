/*
 * Connects SettingAboutActivity to its views. The constructor finds the version TextView and the
 * back icon under source, stores the TextView in the activity's field and wires a debounced click
 * on the icon to onClick_back. unbind reverses this once, clearing the activity reference, the
 * field and the listener; a second call throws IllegalStateException.
 */
package site.teltevex.mx.tea.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class SettingAboutActivity_ViewBinding implements Unbinder {

    private SettingAboutActivity target;
    private View ivBackView;

    public SettingAboutActivity_ViewBinding(SettingAboutActivity target) {
        // The one-argument form searches from the window's decor view, so both ids must be
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SettingAboutActivity_ViewBinding(SettingAboutActivity target, View source) {
        this.target = target;
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_back();
            }
        });
    }

    @Override
    public void unbind() {
        SettingAboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so that a repeated unbind fails at the check above.
        this.target = null;

        target.tv_version = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
