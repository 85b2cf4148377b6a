/*
 * Shows the cached user's points total and a pager of three PointsDetailsFragment pages, one per
 * ledger type, with the three tab labels kept in step with the pager through selectTab. Tab taps
 * and page swipes both go through selectTab. selectTab recolours the labels, moves the cursor and
 * changes the page only when it differs, so the two paths do not call each other in a loop. Back
 * closes the screen, and exchange opens MainActivity.
 */
package com.lannenix.lannenix.newworld.activity;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.productdetail.pager.FragmentTabAdapter;
import app.ui.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.newworld.fragment.PointsDetailsFragment;

import java.util.ArrayList;

/**
 * 积分明细: the points total and the points ledger in three tabs (all, income, expenses).
 */
public class PointsDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_income)
    public TextView tvIncome;
    @BindView(R.id.tv_expenses)
    public TextView tvExpenses;
    @BindView(R.id.v_cursor)
    public View vCursor;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Ledger types of the tabs, in order: 0 all, 1 income, 2 expenses (see PointsDetailsFragment).
     */
    public int[] tabTypes = new int[]{0, 1, 2};

    public static Intent newIntent(Context context) {
        return new Intent(context, PointsDetailsActivity.class);
    }

    public static Intent createIntent(Context context) {
        return newIntent(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no cached user, the total shows 0.
        UserInfoEntity userInfo = DeepLinkUtils.getCachedUser();
        tvTotal.setText(String.valueOf(userInfo == null ? 0 : userInfo.getScore()));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        // Page i uses tabTypes[i] and takes tabs[i]'s label as its title, so the type array and
        // the label array must keep the same length and order.
        TextView[] tabs = {tvAll, tvIncome, tvExpenses};
        for (int i = 0; i < tabTypes.length; i++) {
            fragmentList.add(PointsDetailsFragment.newInstance(tabTypes[i]));
            titleList.add(tabs[i].getText().toString());
        }
        // A limit equal to the page count (3 here) keeps every ledger fragment alive, so switching
        // tabs does not rebuild them.
        vp.setOffscreenPageLimit(fragmentList.size());
        vp.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, titleList));
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Colours the first tab and places the cursor under it when the screen opens.
        selectTab(0);
    }

    /**
     * Marks the chosen tab: its label turns the main colour and the cursor moves under it.
     */
    public void selectTab(int position) {
        TextView[] tabs = {tvAll, tvIncome, tvExpenses};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.main : R.color.text_gray_800));
        }
        // getLeft is the label's offset inside its parent, so the cursor lines up only if it
        // shares that parent's left edge. Before the first layout pass the offset is 0.
        vCursor.setTranslationX(tabs[position].getLeft());
        // A swipe reaches here through onPageSelected, and skipping the call when the page already
        // matches stops it from setting the same page again.
        if (vp.getCurrentItem() != position) {
            vp.setCurrentItem(position);
        }
    }

    @OnClick(R.id.tv_all)
    public void onTvAllClicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_income)
    public void onTvIncomeClicked() {
        selectTab(1);
    }

    @OnClick(R.id.tv_expenses)
    public void onTvExpensesClicked() {
        selectTab(2);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * Points are exchanged for coupons on the shop's home page, so exchange goes back there.
     */
    @OnClick(R.id.tv_exchange)
    public void onTvExchangeClicked() {
        DeepLinkUtils.startActivityThrottled(this, MainActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Points");
    }
}
