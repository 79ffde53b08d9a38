/*
 * Butter Knife binding that finds the single WebView by id in the given root view and assigns it
 * to the activity's webView field; unbind() clears that field and throws if called a second time.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import site.teltevex.mx.tea.R;

public class ClassFilePreviewActivity_ViewBinding implements Unbinder {
  private ClassFilePreviewActivity target;

  public ClassFilePreviewActivity_ViewBinding(ClassFilePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassFilePreviewActivity_ViewBinding(ClassFilePreviewActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or it is not this WebView type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ClassFilePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
