/*
 * Binds PrivacyActivity's views. The constructor finds tv_content and iv_back in a root view,
 * stores the text view in the activity field, and sends debounced clicks on the back icon to
 * onClick_back. unbind undoes all of this and may run only once.
 */
package site.teltevex.mx.tea.activity.privacy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    private PrivacyActivity target;

    private View backView;

    /**
     * The window's decor view is used as the root, so both ids are searched in the activity's
     * whole view tree.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity) {
        this(privacyActivity, privacyActivity.getWindow().getDecorView());
    }

    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);

        // The field keeps the view so that unbind can later remove its listener.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick_back();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second call to unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_content = null;

        // Removing the listener drops the anonymous class, which holds the captured activity
        // reference.
        backView.setOnClickListener(null);
        backView = null;

    }
}
