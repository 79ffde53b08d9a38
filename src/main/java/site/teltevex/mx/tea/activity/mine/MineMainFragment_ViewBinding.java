/*
 * Connects the profile tab's layout to its three display views and five menu handlers, and undoes
 * that link in unbind. The portrait, name and role views are stored straight on the fragment. The
 * edit, collection, bag, system-message and setting views are not; this class keeps each one in
 * its own field after attaching a debounced click listener that calls the matching fragment
 * method. unbind may run only once: it nulls the fragment's three fields, removes the five
 * listeners and drops the kept views.
 */
package site.teltevex.mx.tea.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class MineMainFragment_ViewBinding implements Unbinder {
  private MineMainFragment target;

  private View view7f090499;

  private View view7f090485;

  private View view7f090473;

  private View view7f0901ea;

  private View view7f0901e8;

  public MineMainFragment_ViewBinding(final MineMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and it uses the quoted text in the message.
    target.iv_portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    // These views are looked up only for their listeners. The quoted text names the method that
    // needed them.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick_edit'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onClick_collection'");
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bag, "method 'onClick_bag'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_bag();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_msg, "method 'onClick_notification'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_notification();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick_setting'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_setting();
      }
    });
  }

  @Override
  public void unbind() {
    MineMainFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_portrait = null;
    target.tv_name = null;
    target.tv_role = null;

    view7f090499.setOnClickListener(null);
    view7f090499 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
