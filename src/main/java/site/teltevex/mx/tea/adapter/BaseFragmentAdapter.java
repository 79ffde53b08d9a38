/*
 * Serves a given list of fragments to a ViewPager, with tab titles from a parallel list matched by
 * index.
 */
package site.teltevex.mx.tea.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器; titles 按下标对应 fragments, 供 TabLayout 显示
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED, and
        // the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instances; the pager asks only for positions it has no fragment
        // for yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment index, or the lookup for a missing index throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
