/*
 * Assigns DayOffActivity's actionBar, tabLayout and viewPager from the layout and clears them in
 * unbind. No click handlers are wired here, so unbind only nulls fields; the activity sets up its
 * own back click through actionBar.setLeftClickListener.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.ActionBar;
import site.teltevex.mx.tea.widget.NoScrollViewPager;

public class DayOffActivity_ViewBinding implements Unbinder {
  private DayOffActivity target;

  public DayOffActivity_ViewBinding(DayOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DayOffActivity_ViewBinding(DayOffActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DayOffActivity target = this.target;
    // Repeated unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
