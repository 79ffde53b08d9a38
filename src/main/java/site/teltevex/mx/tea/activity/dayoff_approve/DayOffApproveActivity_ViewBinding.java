/*
 * Connects DayOffApproveActivity's view fields and click methods to the views in its layout, and
 * disconnects them on unbind. The constructor looks up every view by id with the required-view
 * helpers and assigns it to the matching field on the target. It attaches click listeners that
 * call onClick_back, onClick_deny and onClick_agree. The three clickable views are kept in fields
 * so unbind can remove their listeners. unbind clears every binding and may run only once.
 */
package site.teltevex.mx.tea.activity.dayoff_approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class DayOffApproveActivity_ViewBinding implements Unbinder {
  private DayOffApproveActivity target;

  private View viewBack;
  private View viewDeny;
  private View viewAgree;

  public DayOffApproveActivity_ViewBinding(DayOffApproveActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DayOffApproveActivity_ViewBinding(final DayOffApproveActivity target, View source) {
    this.target = target;

    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.iv_pic_1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'iv_pic_1'", ImageView.class);
    target.iv_pic_2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'iv_pic_2'", ImageView.class);
    target.iv_pic_3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_3, "field 'iv_pic_3'", ImageView.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards to the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deny, "method 'onClick_deny'");
    viewDeny = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_deny();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onClick_agree'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_agree();
      }
    });
  }

  @Override
  public void unbind() {
    DayOffApproveActivity target = this.target;
    // A second call finds target already null and throws, so unbind is valid only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null.
    target.tv_user_name = null;
    target.tv_type = null;
    target.tv_status = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_reason = null;
    target.ll_pic = null;
    target.iv_pic_1 = null;
    target.iv_pic_2 = null;
    target.iv_pic_3 = null;
    target.ll_operate = null;

    // The listeners are removed so the views no longer reference the activity through their
    // anonymous listener objects.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDeny.setOnClickListener(null);
    viewDeny = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
