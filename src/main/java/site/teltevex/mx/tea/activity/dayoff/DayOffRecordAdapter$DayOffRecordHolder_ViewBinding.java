/*
 * Fills the ten view fields of DayOffRecordAdapter.DayOffRecordHolder from an inflated row and
 * nulls them again in unbind. The holder's constructor reaches this class through
 * ButterKnife.bind(this, itemView), with itemView as the source. Each lookup is required and
 * typed, so a row layout that lacks one of these ids, or uses a different view class for one,
 * fails during binding rather than later in onBindViewHolder.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

/**
 * The nested holder's binary name, with its $ separator, is part of this class name, which is how
 * ButterKnife's lookup by name finds it.
 */
public class DayOffRecordAdapter$DayOffRecordHolder_ViewBinding implements Unbinder {
  private DayOffRecordAdapter.DayOffRecordHolder target;

  /**
   * There is no one-argument form because a holder has no window; the caller always supplies the
   * row view.
   */
  public DayOffRecordAdapter$DayOffRecordHolder_ViewBinding(
      DayOffRecordAdapter.DayOffRecordHolder target, View source) {
    this.target = target;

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
  }

  @Override
  public void unbind() {
    DayOffRecordAdapter.DayOffRecordHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
