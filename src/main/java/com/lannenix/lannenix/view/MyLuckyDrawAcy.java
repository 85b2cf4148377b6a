/*
 * Shows three lucky-draw lists as swipeable pages under a sliding tab strip, with one
 * LuckyDrawFrag per tab title. onCreate builds the titles and the fragments in the same order and
 * hands both to the pager adapter. It then links the tab strip to the pager, and onResume records
 * a screen view each time the screen comes back.
 */
package com.lannenix.lannenix.view;

import app.display.AppUtils;
import app.activity.base.BaseActivity;
import app.productdetail.pager.FragmentTabAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.luckDraw.LuckyDrawFrag;

import java.util.ArrayList;
import java.util.List;

public class MyLuckyDrawAcy extends BaseActivity {
    @BindView(R.id.stl_title_myLuckyDrawAcy)
    public SlidingTabLayout stl_title;

    @BindView(R.id.vp_showFragment_myLuckyDrawAcy)
    public ViewPager vp_showFragment;

    public int[] tabTitleIds = {R.string.in_progress, R.string.win, R.string.loss};

    public List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_my_lucky_draw);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // decor view.
        ButterKnife.bind(this, getWindow().getDecorView());

        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < tabTitleIds.length; i++) {
            String title = getString(tabTitleIds[i]);
            titles.add(title);
        }
        fragments = new ArrayList<>();
        for (int position = 0; position < titles.size(); position++) {
            Fragment fragment = new LuckyDrawFrag();
            Bundle bundle = new Bundle();
            // Each page gets State = position + 1, so the tabs map to 1, 2 and 3 in the order of
            // tabTitleIds.
            bundle.putInt("State", position + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit equal to the page count keeps every page's fragment alive while tabs are
        // switched.
        vp_showFragment.setOffscreenPageLimit(fragments.size());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        vp_showFragment.setAdapter(adapter);

        // Linked last, once the adapter is set, so the strip can build its tabs from the pager's
        // pages.
        stl_title.setViewPager(vp_showFragment);
    }


    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "My Lucky Draw");
    }


}
