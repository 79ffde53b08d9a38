/*
 * Connects MineAccountVerifyFragment to its inflated layout. The constructor assigns the four code
 * fields, the countdown label, the commit view and the resend view. It also attaches debounced
 * click listeners that call onClick_commit, onClick_resendMsg and onClick_back. Two of the views
 * are both assigned fields and click targets, so each is looked up once and then cast. unbind
 * nulls all seven fields and detaches the three listeners, and it throws if called twice.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineAccountVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared.
   */
  private MineAccountVerifyFragment target;

  /**
   * Each of the three view fields below keeps a clicked view only so that unbind can remove its
   * listener.
   */
  private View view2131297417;

  private View view2131297471;

  private View view2131296674;

  public MineAccountVerifyFragment_ViewBinding(final MineAccountVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the view or it is not an EditText, with the quoted
    // text naming the field.
    target.etNum1 = Utils.findRequiredViewAsType(source, R.id.et_num_1, "field 'etNum1'", EditText.class);
    target.etNum2 = Utils.findRequiredViewAsType(source, R.id.et_num_2, "field 'etNum2'", EditText.class);
    target.etNum3 = Utils.findRequiredViewAsType(source, R.id.et_num_3, "field 'etNum3'", EditText.class);
    target.etNum4 = Utils.findRequiredViewAsType(source, R.id.et_num_4, "field 'etNum4'", EditText.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    // One lookup serves both the tv_commit field and the commit click. castView checks that the
    // view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick_commit'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297417 = view;
    // Debouncing drops a quick second tap on commit. A submission already in flight is
    // additionally blocked by isQuerying in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_commit();
      }
    });
    // The resend view is found and cast in the same way, because the fragment both toggles its
    // visibility and reacts to its clicks.
    view = Utils.findRequiredView(source, R.id.tv_resend_msg, "field 'tv_resend_msg' and method 'onClick_resendMsg'");
    target.tv_resend_msg = Utils.castView(view, R.id.tv_resend_msg, "field 'tv_resend_msg'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_resendMsg();
      }
    });
    // The back view is bound only for its click, so it gets no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountVerifyFragment target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the fragment's countdown callback see null views and skip
    // its updates.
    target.etNum1 = null;
    target.etNum2 = null;
    target.etNum3 = null;
    target.etNum4 = null;
    target.tv_count_down = null;
    target.tv_commit = null;
    target.tv_resend_msg = null;

    // Removing the listeners drops the views' references back to the fragment.
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
