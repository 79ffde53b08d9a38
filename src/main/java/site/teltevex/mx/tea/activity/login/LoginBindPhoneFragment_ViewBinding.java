/*
 * Wires LoginBindPhoneFragment's layout to its fields: it looks up both input fields by id, and
 * binds tv_verify_num and tv_register both as fields and as click targets. Clicks go through
 * debouncing listeners, which pass one of a quick series of taps on to onClick_getVerifyNum or
 * onClick_register. unbind nulls all four fields and detaches both listeners. A second unbind
 * throws, because target is already cleared.
 */
package site.teltevex.mx.tea.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class LoginBindPhoneFragment_ViewBinding implements Unbinder {
  private LoginBindPhoneFragment target;

  private View view7f0904e3;

  private View view7f0904be;

  public LoginBindPhoneFragment_ViewBinding(final LoginBindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_verify_num = Utils.findRequiredViewAsType(source, R.id.et_verify_num, "field 'et_verify_num'", EditText.class);
    // This view serves both as the tv_verify_num field and as the click source, so it is looked up
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_verify_num, "field 'tv_verify_num' and method 'onClick_getVerifyNum'");
    target.tv_verify_num = Utils.castView(view, R.id.tv_verify_num, "field 'tv_verify_num'", TextView.class);
    view7f0904e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_getVerifyNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick_register'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_register();
      }
    });
  }

  @Override
  public void unbind() {
    LoginBindPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_verify_num = null;
    target.tv_verify_num = null;
    target.tv_register = null;

    // Detaching the listeners drops their reference to the fragment, which the anonymous classes
    // hold through target.
    view7f0904e3.setOnClickListener(null);
    view7f0904e3 = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
  }
}
