/*
 * Wires PickFileActivity's title and list fields, and its back and exit clicks, to views found
 * under a source view; unbind reverses all of it. Each lookup is required, so a layout missing
 * tv_title, recyclerView, iv_back or iv_exit makes the constructor throw.
 */
package site.teltevex.mx.tea.activity.pick;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class PickFileActivity_ViewBinding implements Unbinder {
  private PickFileActivity target;

  private View view7f070053;

  private View view7f070059;

  public PickFileActivity_ViewBinding(PickFileActivity target) {
    // With only the activity given, lookups search its whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PickFileActivity_ViewBinding(final PickFileActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
    view7f070053 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after one it has just
    // handled, so a double tap cannot run onClick_back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick_exit'");
    view7f070059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_exit();
      }
    });
  }

  @Override
  public void unbind() {
    PickFileActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    view7f070053.setOnClickListener(null);
    view7f070053 = null;
    view7f070059.setOnClickListener(null);
    view7f070059 = null;
  }
}
