/*
 * Connects MsgRecvDetailContentFragment's views for ButterKnife against the fragment's root view.
 * Each required lookup throws if the id is absent or has the wrong type, and the error names the
 * field or method. tv_sign is both a bound field and the click target for onClick_sign, while
 * tv_user_contact only routes clicks to onClick_contact. unbind nulls every field and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PickFileView;

public class MsgRecvDetailContentFragment_ViewBinding implements Unbinder {
  private MsgRecvDetailContentFragment target;

  /**
   * Holds the tv_sign view so unbind can remove its click listener.
   */
  private View view7f0904c7;

  /**
   * Holds the tv_user_contact view, which has no matching field on the fragment and is reachable
   * only through this reference.
   */
  private View view7f0904e1;

  public MsgRecvDetailContentFragment_ViewBinding(final MsgRecvDetailContentFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    target.pickFileView = Utils.findRequiredViewAsType(source, R.id.pickFileView, "field 'pickFileView'", PickFileView.class);
    target.fl_sign = Utils.findRequiredViewAsType(source, R.id.fl_sign, "field 'fl_sign'", FrameLayout.class);
    // Found once as a plain View, then cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick_sign'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view7f0904c7 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick_sign.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_sign();
      }
    });
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.iv_user_portrait = Utils.findRequiredViewAsType(source, R.id.iv_user_portrait, "field 'iv_user_portrait'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_contact, "method 'onClick_contact'");
    view7f0904e1 = view;
    // Same debounced routing for the contact button, to onClick_contact.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_contact();
      }
    });
  }

  @Override
  public void unbind() {
    MsgRecvDetailContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the exception above instead of nulling
    // fields again.
    this.target = null;

    target.tv_title = null;
    target.tv_extra = null;
    target.webView = null;
    target.tv_attachment = null;
    target.pickFileView = null;
    target.fl_sign = null;
    target.tv_sign = null;
    target.iv_sign = null;
    target.iv_user_portrait = null;
    target.tv_user_name = null;

    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
  }
}
