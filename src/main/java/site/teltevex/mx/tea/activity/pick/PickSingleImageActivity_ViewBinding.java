/*
 * Connects PickSingleImageActivity to its layout through Butter Knife. The constructor puts the
 * found RecyclerView into the activity's field and routes clicks on iv_back to onClick_back.
 * unbind reverses both steps and may run only once.
 */
package site.teltevex.mx.tea.activity.pick;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class PickSingleImageActivity_ViewBinding implements Unbinder {
  private PickSingleImageActivity target;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view2131296674;

  @UiThread
  public PickSingleImageActivity_ViewBinding(PickSingleImageActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickSingleImageActivity_ViewBinding(PickSingleImageActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail when the id is missing or has the wrong type, rather
    // than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    PickSingleImageActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
