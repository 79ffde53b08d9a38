/*
 * Connects the role-edit fragment's layout to its two role rows and back button, and undoes that
 * link in unbind. Each role row is stored on the fragment and gets a focus-change listener that
 * passes the view and the focus flag straight through, so the fragment can tell pressed focus from
 * focus set in code. The back view only gets a debounced click listener. unbind may run only once:
 * it nulls the rows, removes all three listeners and drops the kept views.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineEditRoleFragment_ViewBinding implements Unbinder {
  private MineEditRoleFragment target;

  private View view7f0903d3;

  private View view7f0903d7;

  private View view7f0901a2;

  public MineEditRoleFragment_ViewBinding(final MineEditRoleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_par, "field 'rl_par' and method 'onFocusChange_parent'");
    target.rl_par = Utils.castView(view, R.id.rl_par, "field 'rl_par'", RelativeLayout.class);
    view7f0903d3 = view;
    // A plain focus listener, not debounced, so every focus gain and loss reaches the fragment.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange_parent(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stu, "field 'rl_stu' and method 'onFocusChange_student'");
    target.rl_stu = Utils.castView(view, R.id.rl_stu, "field 'rl_stu'", RelativeLayout.class);
    view7f0903d7 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange_student(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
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
    MineEditRoleFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_par = null;
    target.rl_stu = null;

    view7f0903d3.setOnFocusChangeListener(null);
    view7f0903d3 = null;
    view7f0903d7.setOnFocusChangeListener(null);
    view7f0903d7 = null;
    view7f0901a2.setOnClickListener(null);
    view7f0901a2 = null;
  }
}
