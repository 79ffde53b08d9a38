/*
 * Assigns the six views that MsgSendDetailContentFragment marks with @BindView by looking each up
 * in the given source view, and nulls them again in unbind. findRequiredViewAsType throws if an id
 * is missing or its view has another class, so the layout must contain all six with matching
 * types. Only the two-argument constructor exists, so the caller supplies the root view.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PickFileView;

public class MsgSendDetailContentFragment_ViewBinding implements Unbinder {
    private MsgSendDetailContentFragment target;

    @UiThread
    public MsgSendDetailContentFragment_ViewBinding(MsgSendDetailContentFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
        target.pickFileView = Utils.findRequiredViewAsType(source, R.id.pickFileView, "field 'pickFileView'", PickFileView.class);
        target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgSendDetailContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the fragment's view fields are null, so initView must not run again. A second
        // unbind throws at the guard above.
        this.target = null;

        target.tv_title = null;
        target.tv_extra = null;
        target.webView = null;
        target.tv_attachment = null;
        target.pickFileView = null;
        target.tv_read_count = null;
    }
}
