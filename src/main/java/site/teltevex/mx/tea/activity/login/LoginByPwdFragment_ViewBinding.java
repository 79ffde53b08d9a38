/*
 * Connects the password-login fragment to its layout. The constructor fetches the two text fields,
 * the toggle icon and the login button, then attaches debounced click listeners to four views that
 * call the fragment's handlers. unbind, allowed once, nulls those fields and removes the
 * listeners.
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

public class LoginByPwdFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginByPwdFragment target;

  private View ivTogglePwdClick;
  private View tvLoginClick;
  private View ivBackClick;

  private View tvForgetPwdClick;

  public LoginByPwdFragment_ViewBinding(final LoginByPwdFragment target, View source) {
    this.target = target;

    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    View view;
    // The toggle view is both a field and a click target, so it is looked up once and cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_toggle_pwd, "field 'iv_toggle_pwd' and method 'onClick_togglePwd'");
    target.iv_toggle_pwd = Utils.castView(view, R.id.iv_toggle_pwd, "field 'iv_toggle_pwd'", ImageView.class);
    ivTogglePwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_togglePwd();
      }
    });
    // The fragment field is named tvLogin, not after the id, and the quoted text in any lookup
    // error uses that field name.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick_login'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_login();
      }
    });
    // Back and forgot-password are only click targets, so they are stored here for unbind and
    // never set on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    tvForgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPwdFragment target = this.target;
    // A second unbind fails here, before touching listener views the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_pwd = null;
    target.iv_toggle_pwd = null;
    target.tvLogin = null;

    ivTogglePwdClick.setOnClickListener(null);
    ivTogglePwdClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvForgetPwdClick.setOnClickListener(null);
    tvForgetPwdClick = null;
  }
}
