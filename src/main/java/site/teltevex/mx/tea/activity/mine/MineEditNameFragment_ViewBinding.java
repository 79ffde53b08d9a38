/*
 * Binds MineEditNameFragment's name field and its back and commit click handlers to the layout,
 * and clears them again in unbind. Clicks pass through DebouncingOnClickListener, which drops
 * repeat taps arriving before the main thread has handled the first.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineEditNameFragment_ViewBinding implements Unbinder
{
  private MineEditNameFragment target;

  private View view7f0901a2;

  private View view7f090489;

  public MineEditNameFragment_ViewBinding(final MineEditNameFragment target, View source) {
    this.target = target;

    View view;
    // Throws if et_name is absent or is not an EditText, with the quoted text naming the field in
    // the error.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f0901a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick_commit'");
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_commit();
      }
    });
  }

  @Override
  public void unbind() {
    MineEditNameFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;

    // Listeners are detached first so the views stop calling into the fragment.
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
  }
}
