/*
 * Pager adapter built from a fragment list and a parallel title list, both kept by reference.
 * getCount uses only the fragment list while getPageTitle indexes the title list, so the two must
 * have the same length.
 */
package app.productdetail.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // FragmentPagerAdapter keeps each fragment it has created in the FragmentManager, so
        // getItem is called only for pages that do not exist yet.
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Without this override, notifyDataSetChanged would leave existing pages at their old
     * positions even after the list changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE: pages are rebuilt on every data change
        return -2;
    }
}
