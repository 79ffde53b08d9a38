/*
 * Wires PickMultiItemActivity's title and list fields, and its back and confirm clicks, to views
 * under a source view; unbind clears them again. Each lookup is required, so a layout missing
 * tv_title, recyclerView, iv_back or tv_confirm makes the constructor throw.
 */
package site.teltevex.mx.tea.activity.pick;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class PickMultiItemActivity_ViewBinding implements Unbinder {
  private PickMultiItemActivity target;

  private View view7f070053;

  private View view7f0700cf;

  public PickMultiItemActivity_ViewBinding(PickMultiItemActivity target) {
    // Without an explicit source, the search covers the activity's whole decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PickMultiItemActivity_ViewBinding(final PickMultiItemActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f070053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick_confirm'");
    view7f0700cf = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // fast double tap cannot run onClick_confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_confirm();
      }
    });
  }

  @Override
  public void unbind() {
    PickMultiItemActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    view7f070053.setOnClickListener(null);
    view7f070053 = null;
    view7f0700cf.setOnClickListener(null);
    view7f0700cf = null;
  }
}
