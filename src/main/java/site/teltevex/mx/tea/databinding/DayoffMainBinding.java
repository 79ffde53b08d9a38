/*
 * Binds the dayoff_main layout, giving typed access to this app's ActionBar widget, a Material
 * TabLayout and a NoScrollViewPager under a LinearLayout root. Both inflate methods finish in
 * bind. bind looks up the three children in order and throws, naming the first that is missing, so
 * a returned binding has no null fields.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.widget.ActionBar;
import site.teltevex.mx.tea.widget.NoScrollViewPager;

public final class DayoffMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is this app's own ActionBar widget, not the platform android.app.ActionBar. The view
   * with id action_bar must be of that widget type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as this app's NoScrollViewPager, so the view with id viewPager must be that type for
   * bind to succeed.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  private DayoffMainBinding(@NonNull LinearLayout rootView, @NonNull ActionBar actionBar,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayoffMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayoffMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dayoff_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayoffMainBinding bind(@NonNull View rootView) {
    int id;
    // If tabLayout is absent, action_bar passes, the break leaves id at R.id.tabLayout, and
    // viewPager is not looked up.
    missingId: {
      id = R.id.action_bar;
      ActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DayoffMainBinding((LinearLayout) rootView, actionBar, tabLayout, viewPager);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
