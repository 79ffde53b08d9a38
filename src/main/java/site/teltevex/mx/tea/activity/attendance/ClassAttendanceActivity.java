/*
 * Builds a two-page tabbed screen: the action bar's left button finishes the activity, and a pager
 * holds a request fragment and a record fragment under the tabs "打卡" and "统计".
 */
package site.teltevex.mx.tea.activity.attendance;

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

/**
 * 班级考勤
 */
public class ClassAttendanceActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment and title lists pair up by index, so page 0 is ClassClockRequestFragment
        // under "打卡" and page 1 is ClassClockRecordFragment under "统计"; reorder both lists
        // together.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(new ClassClockRequestFragment());
        fragments.add(new ClassClockRecordFragment());

        List<String> titles = new ArrayList<>(2);
        titles.add("打卡");
        titles.add("统计");

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tabs are filled from the pager's current adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Lets a hosted page switch tabs; the index follows the list order above, so 1 opens the
     * record page.
     */
    public void setViewPagerIndex(int index){
        viewPager.setCurrentItem(index);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_attendance;
    }
}
