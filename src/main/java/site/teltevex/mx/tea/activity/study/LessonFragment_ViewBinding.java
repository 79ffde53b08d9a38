/*
 * Fills the lesson fragment's four view fields from its root view at construction and clears them
 * on unbind. Each lookup throws if the id is missing or the view has another type, naming the
 * field in the message.
 */
package site.teltevex.mx.tea.activity.study;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class LessonFragment_ViewBinding implements Unbinder {
  private LessonFragment target;

  public LessonFragment_ViewBinding(LessonFragment target, View source) {
    this.target = target;

    target.iv_type_filter = Utils.findRequiredViewAsType(source, R.id.iv_type_filter, "field 'iv_type_filter'", ImageView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LessonFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until a new binding is made.
    target.iv_type_filter = null;
    target.rv_menu = null;
    target.rv_data = null;
    target.refreshLayout = null;
  }
}
