/*
 * Connects LoginJoinClassActivity's three tappable views to its click handlers and detaches them
 * again. The constructor finds each view by id under the given root, keeps it in a field and
 * installs a debouncing listener that calls the matching handler. unbind clears the listeners and
 * references and may run only once per binding.
 */
package site.teltevex.mx.tea.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class LoginJoinClassActivity_ViewBinding implements Unbinder {
    private LoginJoinClassActivity target;

    private View view2131297480;
    private View view2131297448;
    private View view2131297424;

    /**
     * The activity window's decor view is used as the root, so the activity's layout must already
     * be attached when this runs.
     */
    public LoginJoinClassActivity_ViewBinding(LoginJoinClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginJoinClassActivity_ViewBinding(final LoginJoinClassActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the handler in its message, if the layout has no view
        // with this id. A missing tv_skip, tv_join or tv_create therefore fails at bind time
        // rather than leaving a button that does nothing.
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick_skip'");
        view2131297480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_skip();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick_joinNow'");
        view2131297448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_joinNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick_create'");
        view2131297424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_create();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws here, because target was already set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous listener that holds a reference to the
        // activity, so the view no longer keeps the activity reachable.
        view2131297480.setOnClickListener(null);
        view2131297480 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
    }
}
