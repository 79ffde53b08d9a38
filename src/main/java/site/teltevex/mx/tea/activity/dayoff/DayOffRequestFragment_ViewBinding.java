/*
 * Connects the request form's views to the fragment by id: it fills the fragment's view fields and
 * sends clicks and text changes to its handlers. Clicks on the start time, end time and type row
 * go to onClick, and the commit button goes to onClick_commit, each through a
 * DebouncingOnClickListener. The detail field's watcher forwards only onTextChanged. Each view
 * that gets a listener is kept in a field so unbind can remove that listener, then clear the
 * fragment's fields and drop the fragment, which makes a second unbind throw.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.PickPicView;

public class DayOffRequestFragment_ViewBinding implements Unbinder {
  private DayOffRequestFragment target;

  /**
   * These references exist only so unbind can detach the listeners set here; the fragment's own
   * fields are nulled separately.
   */
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View etDetailView;
  private TextWatcher etDetailTextWatcher;
  private View llOffStudyTypeView;
  private View btnCommitView;

  public DayOffRequestFragment_ViewBinding(final DayOffRequestFragment target, View source) {
    this.target = target;

    View view;
    target.person = Utils.findRequiredViewAsType(source, R.id.et_off_study_person, "field 'person'", EditText.class);
    // One lookup serves both the field and the click listener, with castView checking the type;
    // the message text names both for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // Routes the tap to the fragment's shared onClick, which tells the views apart by id; the
    // debouncing listener drops a second tap that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOffStudyType = Utils.findRequiredViewAsType(source, R.id.tv_off_study_type, "field 'tvOffStudyType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_detail, "field 'etOffStudyInfo' and method 'onTextChanged'");
    target.etOffStudyInfo = Utils.castView(view, R.id.et_detail, "field 'etOffStudyInfo'", EditText.class);
    etDetailView = view;
    // Only onTextChanged matters to the fragment; the other two callbacks are left empty.
    etDetailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etDetailTextWatcher);
    target.tvOffStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvOffStudyCount'", TextView.class);
    target.pickPicView = Utils.findRequiredViewAsType(source, R.id.pick_pic, "field 'pickPicView'", PickPicView.class);
    // The type row gets a click listener but no field; the fragment writes to the
    // tv_off_study_type label instead.
    view = Utils.findRequiredView(source, R.id.ll_off_study_type, "method 'onClick'");
    llOffStudyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button has no field either; its taps go straight to onClick_commit.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick_commit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_commit();
      }
    });
  }

  @Override
  public void unbind() {
    DayOffRequestFragment target = this.target;
    // target is set to null below, so a second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvOffStudyType = null;
    target.etOffStudyInfo = null;
    target.tvOffStudyCount = null;
    target.pickPicView = null;

    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    ((TextView) etDetailView).removeTextChangedListener(etDetailTextWatcher);
    etDetailTextWatcher = null;
    etDetailView = null;
    llOffStudyTypeView.setOnClickListener(null);
    llOffStudyTypeView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
