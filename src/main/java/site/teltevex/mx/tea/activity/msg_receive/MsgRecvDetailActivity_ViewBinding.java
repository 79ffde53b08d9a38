/*
 * Connects MsgRecvDetailActivity's views for ButterKnife. The constructor finds tv_title and the
 * back button in the decor view and sends debounced clicks to onClick_back. unbind clears those
 * references; calling it a second time throws IllegalStateException.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MsgRecvDetailActivity_ViewBinding implements Unbinder {
  private MsgRecvDetailActivity target;

  private View view7f0901a2;

  public MsgRecvDetailActivity_ViewBinding(MsgRecvDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgRecvDetailActivity_ViewBinding(final MsgRecvDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    // Kept so unbind can remove the click listener later.
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
  }

  @Override
  public void unbind() {
    MsgRecvDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
