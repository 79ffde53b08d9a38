/*
 * Connects the activity's annotated view fields and click handlers to views found under a root
 * view, and detaches them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. Each view that has a click handler is kept in a field so that unbind can
 * remove its listener. Each listener is a ButterKnife DebouncingOnClickListener that calls the
 * matching activity method. unbind works once; a second call throws IllegalStateException.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.view.PickFileView;

public class MsgSendPublishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MsgSendPublishActivity target;

  private View tvLevelView;
  private View tvTargetView;
  private View ivBackView;
  private View tvCommitView;

  public MsgSendPublishActivity_ViewBinding(MsgSendPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is absent from source; the description string names
   * the field or method in that error.
   */
  public MsgSendPublishActivity_ViewBinding(MsgSendPublishActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_level is both a bound field and a click source, so it is looked up once, cast for the
    // field and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_level, "field 'tv_level' and method 'onClick_pickLevel'");
    target.tv_level = Utils.castView(view, R.id.tv_level, "field 'tv_level'", TextView.class);
    tvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_pickLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_target, "field 'tv_target' and method 'onClick_pickTarget'");
    target.tv_target = Utils.castView(view, R.id.tv_target, "field 'tv_target'", TextView.class);
    tvTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_pickTarget();
      }
    });
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.sw_sign = Utils.findRequiredViewAsType(source, R.id.sw_sign, "field 'sw_sign'", SwitchCompat.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_title_length = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tv_title_length'", TextView.class);
    target.tv_content_length = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tv_content_length'", TextView.class);
    target.pickFileView = Utils.findRequiredViewAsType(source, R.id.pickFileView, "field 'pickFileView'", PickFileView.class);
    // Back and commit have only click handlers and no field, so they are only kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick_commit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_commit();
      }
    });
  }

  @Override
  public void unbind() {
    MsgSendPublishActivity target = this.target;
    // Guards against a second unbind, after the target reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_level = null;
    target.tv_target = null;
    target.rl_sign = null;
    target.sw_sign = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_title_length = null;
    target.tv_content_length = null;
    target.pickFileView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    tvTargetView.setOnClickListener(null);
    tvTargetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
