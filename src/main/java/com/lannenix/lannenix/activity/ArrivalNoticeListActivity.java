/*
 * Shows a tabbed pager with one ArrivalFrag page per category. The categories and titles lists are
 * parallel: the category at index i is passed to fragment i as its "Category" argument, and the
 * title at index i labels that tab. The fragments and titles go to a FragmentTabAdapter on the
 * ViewPager, and the SlidingTabLayout follows that pager.
 */
package com.lannenix.lannenix.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.display.AppUtils;
import app.activity.base.BaseActivity;
import app.productdetail.pager.FragmentTabAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.ArrivalFrag;
import com.lannenix.lannenix.R;

import java.util.ArrayList;
import java.util.List;

public class ArrivalNoticeListActivity extends BaseActivity {

    @BindView(R.id.stl_title_arrivalNoticeListAcy)
    public SlidingTabLayout stl_title;
    @BindView(R.id.vp_fragment_arrivalNoticeListAcy) public ViewPager vp_fragment;

    public List<String> categories;
    public List<String> titles;
    public List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_arrival_notice_list);

        // Binding must come after setContentView, because the bound views are looked up by id in
        // the inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        categories = new ArrayList<>();
        categories.add("arrival");
        categories.add("notarrival");
        categories.add("all");

        titles = new ArrayList<>();
        titles.add(AppUtils.getStringById(R.string.arrival));
        titles.add(AppUtils.getStringById(R.string.not_arrival));
        titles.add(AppUtils.getStringById(R.string.all));

        fragments = new ArrayList<>();
        // The fragment count comes from categories, so titles must keep the same length and order
        // for each tab to get its label.
        for (int i = 0; i < categories.size(); i++) {
            Fragment fragment =  new ArrivalFrag();
            Bundle bundle = new Bundle();
            bundle.putString("Category", categories.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // keep every category page loaded
        vp_fragment.setOffscreenPageLimit(fragments.size());

        FragmentTabAdapter adapter =
                new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vp_fragment.setAdapter(adapter);
        stl_title.setViewPager(vp_fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just its first creation, so each visit is
        // logged once.
        AppUtils.logScreenView(this, this, "Add Arrival Notice");
    }
}
