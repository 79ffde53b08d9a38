/*
 * Looks up the fragment's title view and grid in the given source view and stores them in the
 * fragment's fields. unbind clears both fields, so the fragment keeps no views once its view is
 * gone, and a second call throws.
 */
package site.teltevex.mx.tea.activity.work;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class WorkMainFragment_ViewBinding implements Unbinder {
  private WorkMainFragment target;

  public WorkMainFragment_ViewBinding(WorkMainFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
  }
}
