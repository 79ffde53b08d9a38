/*
 * Connects the message-login fragment to its layout. The constructor looks up each required view
 * by id, sets the four view fields on the fragment, and attaches debounced listeners to five views
 * that call its click handlers. Each clickable view is kept in a field so that unbind can detach
 * its listener, and unbind may run only once.
 */
package site.teltevex.mx.tea.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class LoginByMsgFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private LoginByMsgFragment target;

  private View tvVerifyNumClick;
  private View tvLoginClick;
  private View ivLoginByWechatClick;

  private View ivLoginByDingtalkClick;

  public LoginByMsgFragment_ViewBinding(final LoginByMsgFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type;
    // the quoted text names the field in that error.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_verify_num = Utils.findRequiredViewAsType(source, R.id.et_verify_num, "field 'et_verify_num'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_verify_num, "field 'tv_verify_num' and method 'onClick_getVerifyNum'");
    target.tv_verify_num = Utils.castView(view, R.id.tv_verify_num, "field 'tv_verify_num'", TextView.class);
    tvVerifyNumClick = view;
    // DebouncingOnClickListener ignores a tap that comes right after another, so a quick double
    // tap calls onClick_getVerifyNum only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_getVerifyNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick_login'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_login();
      }
    });
    // The password-login link is only a click target, so its view is kept here and not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onClick_switchToPwdLogin'");
    tvPwdLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_switchToPwdLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_wechat, "method 'onClick_wechatLogin'");
    ivLoginByWechatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_wechatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_by_dingtalk, "method 'onClick_dingtalkLogin'");
    ivLoginByDingtalkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_dingtalkLogin();
      }
    });
  }

  /**
   * Declared after the constructor, but Java field order does not affect its use there or in
   * unbind.
   */
  private View tvPwdLoginClick;

  @Override
  public void unbind() {
    LoginByMsgFragment target = this.target;
    // A second unbind fails here with a clear message, before it can dereference the listener
    // views nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields and listeners drops the references between the destroyed
    // layout and the fragment.
    target.et_account = null;
    target.et_verify_num = null;
    target.tv_verify_num = null;
    target.tv_login = null;

    tvVerifyNumClick.setOnClickListener(null);
    tvVerifyNumClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    tvPwdLoginClick.setOnClickListener(null);
    tvPwdLoginClick = null;
    ivLoginByWechatClick.setOnClickListener(null);
    ivLoginByWechatClick = null;
    ivLoginByDingtalkClick.setOnClickListener(null);
    ivLoginByDingtalkClick = null;
  }
}
