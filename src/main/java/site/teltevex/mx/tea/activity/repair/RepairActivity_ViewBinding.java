/*
 * Connects RepairActivity's action bar, tab strip and pager fields to views in its window, and
 * releases them again. Each lookup throws if the id is absent or the view has another type, so the
 * activity's layout must contain all three.
 */
package site.teltevex.mx.tea.activity.repair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.ActionBar;
import site.teltevex.mx.tea.widget.NoScrollViewPager;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  public RepairActivity_ViewBinding(RepairActivity target) {
    // Without an explicit source view, the lookups search the whole window starting at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(RepairActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
