/*
 * Supplies tab fragments and titles to a ViewPager. getItem and getPageTitle index the two lists
 * by position, and getCount uses only the fragment list, so titles needs at least as many entries
 * as fragments. The lists are held by reference, so changing them and calling notifyDataSetChanged
 * changes the tabs.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabsAdapter extends FragmentPagerAdapter {


    public List<String> titles;
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;

    public FragmentTabsAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
        this.fragmentManager = fm;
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

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE treats every existing page as gone on notifyDataSetChanged, so
        // all pages are recreated.
        return POSITION_NONE;
        //drawing the tab titles again when notifyDataSetChanged() called outside
        // if don't add that, data in fragment won't update when notifyDataSetChanged() called
    }





}
