/*
 * Connects RepairRequestFragment's fields to its form views and routes two events back into it.
 * Text changes in the detail field call onTextChanged, and clicks on the commit button call
 * onClick. The detail view, its watcher and the button are kept in fields so unbind can detach
 * both listeners as well as null the fields. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package site.teltevex.mx.tea.activity.repair;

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

public class RepairRequestFragment_ViewBinding implements Unbinder {
  private RepairRequestFragment target;

  /**
   * The detail field, kept so its text watcher can be removed on unbind.
   */
  private View view7f09011b;

  private TextWatcher view7f09011bTextWatcher;

  /**
   * The commit button, kept so its click listener can be cleared on unbind.
   */
  private View view7f090085;

  public RepairRequestFragment_ViewBinding(final RepairRequestFragment target, View source) {
    this.target = target;

    View view;
    target.location = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'location'", EditText.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'device'", EditText.class);
    // Lookup and cast are split here because the same view is both assigned to the detail field
    // and given the watcher. The description names both the field and the method, for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.et_detail, "field 'detail' and method 'onTextChanged'");
    target.detail = Utils.castView(view, R.id.et_detail, "field 'detail'", EditText.class);
    view7f09011b = view;
    // Only onTextChanged is forwarded; the before and after hooks do nothing.
    view7f09011bTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    ((TextView) view).addTextChangedListener(view7f09011bTextWatcher);
    target.account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'account'", TextView.class);
    target.pickPicView = Utils.findRequiredViewAsType(source, R.id.pick_pic, "field 'pickPicView'", PickPicView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view7f090085 = view;
    // Repeated rapid taps on commit are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairRequestFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location = null;
    target.device = null;
    target.detail = null;
    target.account = null;
    target.pickPicView = null;

    ((TextView) view7f09011b).removeTextChangedListener(view7f09011bTextWatcher);
    view7f09011bTextWatcher = null;
    view7f09011b = null;

    // The button listener is cleared too, so neither view keeps calling into the fragment after
    // unbind.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
