/*
 * Hosts two tab screens in one container and switches between them by hiding and showing fragments
 * rather than replacing them, so each tab keeps its state. Tab-bar taps, the intent's "tab" extra
 * and the back key all go through selectTab, which records currentTab and toggles the selected
 * look of the matching icon and label. A third bar item opens a popup anchored to it, which is
 * created once and toggled on each tap. After recreation, onCreate reattaches the fragments the
 * manager restored before the first selectTab, so none are added twice.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoNearYouFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.List;

import app.norbezo.tab.NorbeZoTabPopup;
import app.display.AppUtils;
import app.ui.base.BaseActivity;

public class NorbeZoActivity extends BaseActivity implements NorbeZoTabPopup.TabSelectListener {

    @BindView(R.id.iv_beauty_deal)
    public ImageView ivNorbeZo;
    @BindView(R.id.tv_beauty_deal)
    public TextView tvNorbeZo;
    @BindView(R.id.iv_near_you)
    public ImageView ivNearYou;
    @BindView(R.id.tv_near_you)
    public TextView tvNearYou;
    @BindView(R.id.tv_my)
    public TextView tvMy;
    @BindView(R.id.ll_my)
    public LinearLayout llMy;
    /**
     * Starts at -1 so the first selectTab call with tab 0 or 1 is never skipped by the same-tab
     * check.
     */
    public int currentTab = -1;
    public NorbeZoTabPopup morePopup;
    /**
     * Created lazily by selectTab on first visit, or recovered in onCreate after recreation; null
     * means the fragment has not been added yet.
     */
    public NorbeZoHomeFragment homeFragment;
    public NorbeZoNearYouFragment nearYouFragment;

    /**
     * Hides every fragment the manager holds, then adds the chosen one on first visit or shows it
     * again, all in one committed transaction. An index other than 0 or 1 still updates currentTab
     * and commits, which leaves everything hidden and the indicators unchanged.
     */
    public void selectTab(int tabIndex) {
        if (tabIndex == currentTab) {
            return;
        }
        currentTab = tabIndex;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
        switch (tabIndex) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new NorbeZoHomeFragment();
                    transaction.add(R.id.fl_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                ivNorbeZo.setSelected(true);
                tvNorbeZo.setSelected(true);
                ivNearYou.setSelected(false);
                tvNearYou.setSelected(false);
                break;
            case 1:
                if (nearYouFragment == null) {
                    nearYouFragment = new NorbeZoNearYouFragment();
                    transaction.add(R.id.fl_content, nearYouFragment);
                } else {
                    transaction.show(nearYouFragment);
                }
                ivNorbeZo.setSelected(false);
                tvNorbeZo.setSelected(false);
                ivNearYou.setSelected(true);
                tvNearYou.setSelected(true);
                break;
        }
        transaction.commit();
    }

    @OnClick(R.id.ll_beauty_deal)
    public void onLlNorbeZoClicked() {
        selectTab(0);
    }

    @OnClick(R.id.ll_near_you)
    public void onLlMyOrderClicked() {
        selectTab(1);
    }

    @OnClick(R.id.ll_my)
    public void onLlMoreClicked() {
        // The popup is built once, with the application's localized context and this activity as
        // its tab listener; later taps reuse it, so a second tap while it is showing closes it.
        if (morePopup == null) {
            morePopup = new NorbeZoTabPopup(LannenixApplication.localizedContext);
            morePopup.tabSelectListener = this;
        }
        if (morePopup.isShowing()) {
            morePopup.dismiss();
        } else {
            // The negative offset lifts the popup 120dp upward from the drop-down position below
            // llMy.
            morePopup.showAsDropDown(llMy, 0, (int) AppUtils.dpToPx(this, -120.0F));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvNorbeZo.getPaint().setFakeBoldText(true);
        tvNearYou.getPaint().setFakeBoldText(true);
        tvMy.getPaint().setFakeBoldText(true);
        // Fragments restored by the fragment manager after recreation are picked up again.
        if (savedInstanceState != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NorbeZoHomeFragment) {
                    homeFragment = (NorbeZoHomeFragment) fragment;
                } else if (fragment instanceof NorbeZoNearYouFragment) {
                    nearYouFragment = (NorbeZoNearYouFragment) fragment;
                }
            }
        }
        // Runs after fragment recovery so selectTab shows restored fragments instead of adding new
        // ones; a missing "tab" extra opens tab 0.
        selectTab(getIntent().getIntExtra("tab", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal");
    }

    @Override
    public void onBackPressed() {
        // Back from tab 1 returns to tab 0; only from tab 0 or any other value does back leave the
        // screen.
        if (currentTab == 1) {
            selectTab(0);
        } else {
            super.onBackPressed();
        }
    }
}
