/*
 * Shows the user's coupons as four swipeable tabs: all, unused, used and expired. Each tab is a
 * MyCouponFrag that gets its category through the "Category" argument. tabKeys, tabTitles and
 * fragments are matched by index, so all three must keep the same length and order. When a
 * "coupon" extra arrives, whether at creation or through a new intent to a running instance, an
 * InviteRegisterDialog is shown for it.
 */
package com.lannenix.lannenix;

import app.productdetail.pager.FragmentTabAdapter;
import app.activity.base.BaseActivity;
import app.display.AppUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.fragment.myCoupon.MyCouponFrag;
import com.lannenix.lannenix.newworld.dialog.InviteRegisterDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.stl_title_myCouponAcy)
    public SlidingTabLayout stl_title;
    @BindView(R.id.vp_fragment_myCouponAcy)
    public ViewPager vp_fragment;

    public List<String> tabKeys;
    public List<String> tabTitles;
    public List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_my_coupon);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Keys are the values each fragment receives; for example, index 1 gives "unused" together
        // with the unused title.
        tabKeys = new ArrayList<>();
        tabKeys.add("index");
        tabKeys.add("unused");
        tabKeys.add("used");
        tabKeys.add("expired");

        tabTitles = new ArrayList<>();
        tabTitles.add(AppUtils.getStringById(R.string.all));
        tabTitles.add(AppUtils.getStringById(R.string.unused));
        tabTitles.add(AppUtils.getStringById(R.string.used));
        tabTitles.add(AppUtils.getStringById(R.string.expired));

        fragments = new ArrayList<>();
        for (int i = 0; i < tabKeys.size(); i++) {
            Fragment fragment = new MyCouponFrag();
            Bundle bundle = new Bundle();
            bundle.putString("Category", tabKeys.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A limit equal to the tab count, 4, keeps every coupon page alive while swiping, so no
        // page is rebuilt when revisited.
        vp_fragment.setOffscreenPageLimit(fragments.size());
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp_fragment.setAdapter(adapter);
        // The tab strip is attached only after the adapter is set, because SlidingTabLayout reads
        // its tabs from the pager's adapter.
        stl_title.setViewPager(vp_fragment);
        CouponModule couponModule = getIntent().getParcelableExtra("coupon");
        if (couponModule != null) {
            InviteRegisterDialog.newInstance(1, couponModule).show(this.getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first open.
        AppUtils.logScreenView(this, this, "Discount Coupon");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the new intent directly; getIntent still returns the old one because setIntent is
        // not called.
        CouponModule couponModule = intent.getParcelableExtra("coupon");
        if (couponModule != null) {
            InviteRegisterDialog.newInstance(1, couponModule).show(this.getSupportFragmentManager(), null);
        }
    }
}
