/*
 * Hosts a day-off request fragment and a day-off record fragment as two tabs, with a
 * NoScrollViewPager linked to a TabLayout. goNextFragemt switches to the last tab and tells the
 * record fragment to refresh.
 */
package site.teltevex.mx.tea.activity.dayoff;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.adapter.BaseFragmentAdapter;
import site.teltevex.mx.tea.widget.ActionBar;
import site.teltevex.mx.tea.widget.NoScrollViewPager;

public class DayOffActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Kept so that goNextFragemt can reach the fragment instances; their order must match the
     * titles list and the adapter's page order.
     */
    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments = new ArrayList<>(2);
        fragments.add(new DayOffRequestFragment());
        fragments.add(new DayOffRecordFragment());
        // Titles pair with fragments by index, so tab 0 is DayOffRequestFragment and tab 1 is
        // DayOffRecordFragment.
        List<String> titles = new ArrayList<>(2);
        titles.add("我要请假");
        titles.add("请假记录");
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public void goNextFragemt() {
        // With two pages, getCount() - 1 is 1, the record tab; the cast on the next line relies on
        // the last fragment being a DayOffRecordFragment.
        viewPager.setCurrentItem(viewPager.getAdapter().getCount()-1);
        ((DayOffRecordFragment)fragments.get(viewPager.getAdapter().getCount()-1)).refresh();

    }

    @Override
    public int getLayoutId() {
        return R.layout.dayoff_main;
    }

}
