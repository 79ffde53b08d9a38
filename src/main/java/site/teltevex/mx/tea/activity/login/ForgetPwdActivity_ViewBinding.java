/*
 * Butter Knife binding for ForgetPwdActivity. The constructor finds each annotated view in the
 * source view and writes it into the activity's package-private fields. It also attaches
 * debouncing click listeners that forward to the activity's @OnClick methods. Views that carry
 * listeners are kept in fields so unbind can detach them. unbind reverses all of this and may run
 * only once; a second call throws.
 */
package site.teltevex.mx.tea.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View ivBackClick;
  private View ivTogglePwdClick;
  private View tvVerifyNumClick;
  private View tvCommitClick;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_verify_num = Utils.findRequiredViewAsType(source, R.id.et_verify_num, "field 'et_verify_num'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    View view;
    // iv_toggle_pwd is both a field and a click source, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_toggle_pwd, "field 'iv_toggle_pwd' and method 'onClick_togglePwd'");
    target.iv_toggle_pwd = Utils.castView(view, R.id.iv_toggle_pwd, "field 'iv_toggle_pwd'", ImageView.class);
    ivTogglePwdClick = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them after a
    // handled one. This limits double taps on top of the activity's own guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_togglePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_num, "field 'tv_verify_num' and method 'onClick_getVerifyNum'");
    target.tv_verify_num = Utils.castView(view, R.id.tv_verify_num, "field 'tv_verify_num'", TextView.class);
    tvVerifyNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_getVerifyNum();
      }
    });
    // tv_commit has a handler but no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick_commit'");
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_commit();
      }
    });
    // iv_back, like tv_commit, is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views that are going away.
    target.et_account = null;
    target.et_verify_num = null;
    target.et_pwd = null;
    target.iv_toggle_pwd = null;
    target.tv_verify_num = null;

    // Removing the listeners frees the views from the anonymous classes, which hold the activity.
    ivTogglePwdClick.setOnClickListener(null);
    ivTogglePwdClick = null;
    tvVerifyNumClick.setOnClickListener(null);
    tvVerifyNumClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
