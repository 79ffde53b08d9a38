/*
 * Binds the content LinearLayout of DownloadFieldActivity from its layout and clears it again on
 * unbind.
 */
package site.teltevex.mx.tea;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadFieldActivity_ViewBinding implements Unbinder {
  private DownloadFieldActivity target;

  public DownloadFieldActivity_ViewBinding(DownloadFieldActivity target) {
    // Views are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadFieldActivity_ViewBinding(DownloadFieldActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownloadFieldActivity target = this.target;
    // A second unbind call throws, because the first one set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
