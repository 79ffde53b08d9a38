/*
 * Connects WebActivity to its layout. The constructor looks up the title view and the WebView and
 * stores them in the activity's fields. It also attaches click listeners that call onClick_back
 * and onClick_exit, and unbind undoes all of this.
 */
package site.teltevex.mx.tea.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f0901a2;

  private View view7f0901a9;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set; a
    // missing required view throws.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f0901a2 = view;
    // The debouncing listener ignores clicks that follow too closely after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick_exit'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_exit();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.webView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
