/*
 * Connects a RepairRecordAdapter.Holder to the nine views of one list row, and disconnects them.
 * The constructor looks up each view by id inside the row and casts it to the field's type. A row
 * layout that lacks one of these ids, or uses a different widget type, therefore fails when the
 * holder is created rather than later at bind time. unbind nulls every field and can succeed only
 * once.
 */
package site.teltevex.mx.tea.activity.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

public class RepairRecordAdapter$Holder_ViewBinding implements Unbinder {
  private RepairRecordAdapter.Holder target;

  /**
   * The source is the inflated row view that Holder's constructor passes through ButterKnife.bind,
   * so lookups stay inside that one row.
   */
  public RepairRecordAdapter$Holder_ViewBinding(RepairRecordAdapter.Holder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
    target.iv_pic_1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'iv_pic_1'", ImageView.class);
    target.iv_pic_2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'iv_pic_2'", ImageView.class);
    target.iv_pic_3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_3, "field 'iv_pic_3'", ImageView.class);
  }

  @Override
  public void unbind() {
    RepairRecordAdapter.Holder target = this.target;
    // A second unbind finds the target already null and throws, so each holder binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_status = null;
    target.tv_location = null;
    target.tv_device = null;
    target.tv_detail = null;
    target.ll_pic = null;
    target.iv_pic_1 = null;
    target.iv_pic_2 = null;
    target.iv_pic_3 = null;
  }
}
