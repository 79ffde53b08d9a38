/*
 * Connects SettingListFragment to its layout. The constructor finds seven required views under
 * source and gives each a debounced click listener that calls the matching handler on the
 * fragment. Each view is kept in a field so that unbind can detach its listener later. unbind
 * works once: it clears the fragment reference and all seven listeners and views, and a second
 * call throws IllegalStateException.
 */
package site.teltevex.mx.tea.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class SettingListFragment_ViewBinding implements Unbinder {

    private SettingListFragment target;
    private View backView;
    private View clearCacheView;
    private View adviseView;
    private View aboutView;
    private View privacyView;
    private View logoutView;
    private View test1View;

    /**
     * Unlike the activity binding, there is no one-argument form, so the caller must pass the
     * fragment's inflated root view.
     */
    public SettingListFragment_ViewBinding(SettingListFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the description string
        // names the handler in that error.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        backView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_back();
            }
        });
        // The local view variable is reused for each lookup; only the fields keep the references
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick_clearCache'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advise, "method 'onClick_advise'");
        adviseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_advise();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick_about'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_about();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick_privacy'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_privacy();
            }
        });
        // Debouncing covers quick repeats here; the fragment's isQuerying flag also drops logout
        // taps while a request is running.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick_logout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_test1, "method 'onClick_test1'");
        test1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_test1();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the listeners, so a second unbind fails at the check above instead of
        // touching null views.
        target = null;

        // Removing each listener drops the anonymous class, which holds a reference back to the
        // fragment.
        backView.setOnClickListener(null);
        backView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        adviseView.setOnClickListener(null);
        adviseView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        test1View.setOnClickListener(null);
        test1View = null;
    }
}
