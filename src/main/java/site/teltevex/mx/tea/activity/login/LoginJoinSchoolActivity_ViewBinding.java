/*
 * Connects LoginJoinSchoolActivity's invite-code field and its back and join views. The
 * constructor writes et_school_num straight into the activity and installs debouncing listeners
 * that call onClick_back and onClick_join. unbind nulls the field, removes both listeners and may
 * run only once.
 */
package site.teltevex.mx.tea.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class LoginJoinSchoolActivity_ViewBinding implements Unbinder {
    private LoginJoinSchoolActivity target;

    private View view2131296674;
    private View view2131297448;

    public LoginJoinSchoolActivity_ViewBinding(LoginJoinSchoolActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be
        // attached.
        this(target, target.getWindow().getDecorView());
    }

    public LoginJoinSchoolActivity_ViewBinding(final LoginJoinSchoolActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not an EditText, naming the field in the
        // message.
        target.et_school_num = Utils.findRequiredViewAsType(source, R.id.et_school_num, "field 'et_school_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        view2131296674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick_join'");
        view2131297448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_join();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the activity's et_school_num
        // can still be set to null below.
        LoginJoinSchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_school_num = null;

        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131297448.setOnClickListener(null);
        view2131297448 = null;
    }
}
