/*
 * Looks up the activity's action bar, tab layout and pager by id and stores them in its fields;
 * unbind clears those fields and may run only once per binding.
 */
package site.teltevex.mx.tea.activity.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.ActionBar;
import site.teltevex.mx.tea.widget.NoScrollViewPager;

public class ClassAttendanceActivity_ViewBinding implements Unbinder {
  private ClassAttendanceActivity target;

  public ClassAttendanceActivity_ViewBinding(ClassAttendanceActivity target) {
    // With no explicit root, searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassAttendanceActivity_ViewBinding(ClassAttendanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ClassAttendanceActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
