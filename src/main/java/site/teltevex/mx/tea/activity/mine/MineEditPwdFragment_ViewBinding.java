/*
 * Connects the password-edit fragment's layout to its fields and click handlers, and later undoes
 * that link. The constructor looks up both password inputs, the toggle image and the commit text,
 * and stores them on the fragment. It attaches debounced click listeners that forward to the
 * fragment's handlers, and keeps each clicked view in a field of this class. unbind may run only
 * once after construction: it nulls the fragment's view fields, detaches every listener and drops
 * the kept views.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineEditPwdFragment_ViewBinding implements Unbinder {
  private MineEditPwdFragment target;

  private View view7f0901be;

  private View view7f090489;

  private View view7f0901a2;

  private View view7f0904a1;

  public MineEditPwdFragment_ViewBinding(final MineEditPwdFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener. findRequiredView
    // throws if the id is missing from the inflated layout, and the quoted text names what needed
    // the view.
    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_new = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'et_pwd_new'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle_pwd, "field 'iv_toggle_pwd' and method 'onClick_togglePwd'");
    target.iv_toggle_pwd = Utils.castView(view, R.id.iv_toggle_pwd, "field 'iv_toggle_pwd'", ImageView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_togglePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick_commit'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_commit();
      }
    });
    // The back and forget-password views get handlers but no fragment field, so only this class
    // keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick_forgetPwd'");
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_forgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    MineEditPwdFragment target = this.target;
    // A second call finds target already null and throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_pwd_new = null;
    target.iv_toggle_pwd = null;
    target.tv_commit = null;

    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
