/*
 * Hosts the repair screen, which is a tab strip over a pager holding a request form and a record
 * list, in that order. The back arrow in the custom action bar closes the activity. The request
 * form calls goNextFragemt after a successful submit to jump to the record tab and reload it.
 */
package site.teltevex.mx.tea.activity.repair;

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

public class RepairActivity extends BaseActivity {

    @BindView(R.id.action_bar)   ActionBar actionBar;
    @BindView(R.id.tabLayout)    TabLayout tabLayout;
    @BindView(R.id.viewPager)    NoScrollViewPager viewPager;

    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { RepairActivity.this.finish(); }
        });

        // The list order fixes the tab index: index 0 is the request form and the last index is
        // the record list, which goNextFragemt relies on. The tab titles must line up one-to-one
        // with these fragments.
        fragments = new ArrayList<>(2);
        fragments.add( new RepairRequestFragment() );
        fragments.add( new RepairRecordFragment() );
        List<String> tabs = new ArrayList<>(2);
        tabs.add("我要报修");
        tabs.add("报修记录");
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter just installed.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public int getLayoutId() { return R.layout.repair; }


    /** 切换到下一个 Fragment (报修记录) */
    public void goNextFragemt() {
        // With two pages, getCount() - 1 is 1, so the pager lands on the record tab. The same
        // index picks the fragment to refresh, so the record list must stay last.
        viewPager.setCurrentItem( viewPager.getAdapter().getCount() - 1 );

        ((RepairRecordFragment)fragments.get(viewPager.getAdapter().getCount() - 1)).refresh();
    }

}
