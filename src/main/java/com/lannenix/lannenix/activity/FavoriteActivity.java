/*
 * Shows the user's favorites as three swipeable tabs (products, brands, and an article list given
 * a "type" argument of 1) beside a shopping-cart icon whose badge is refreshed on each resume. The
 * activity stays registered with EventBus from onCreate to onDestroy and reacts only to HTTP
 * result events it sponsored. An arrival-notice check result opens a dialog, and a successful
 * add-to-cart result plays an animation from the center image to the cart icon. That animation
 * uses screen coordinates captured in onWindowFocusChanged, so those must be taken before an
 * add-to-cart result is handled.
 */
package com.lannenix.lannenix.activity;

import a.i.a.callbacks.FavoriteCartListener;
import app.activity.base.BaseActivity;
import app.display.AppUtils;
import app.productdetail.pager.FragmentTabAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;
import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;
import com.lannenix.lannenix.newworld.community.fragment.ArticleFragment;
import com.lannenix.lannenix.view.MessageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteActivity extends BaseActivity {
    @BindView(R.id.tb_favorite)
    public TabLayout tableLayout;
    @BindView(R.id.vp_favoriteAcy)
    public ViewPager vp;

    @BindView(R.id.mv_shopCart_favoriteAcy)
    public MessageView mv_shopCart;
    @BindView(R.id.sdv_centerImg_favoriteAcy)
    public SimpleDraweeView sdv_centerImg;

    public FragmentPagerAdapter pagerAdapter;

    public List<Fragment> fragments;

    public List<String> tabTitles;
    public int selectedTeamId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_favorite);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        EventBus.getDefault().register(this);

        // Titles are added in the same order as the fragments below: products, brands, then
        // reviews.
        tabTitles = new ArrayList<>();
        tabTitles.add(AppUtils.getStringById(R.string.products));
        tabTitles.add(AppUtils.getStringById(R.string.brands));
        tabTitles.add(AppUtils.getStringById(R.string.community_user_reviews));

        Fragment fragment0;
        Bundle bundle;
        fragments = new ArrayList<>();
        fragment0 = new FavoriteProductFrag();
        fragments.add(fragment0);

        fragment0 = new FavoriteBrandFrag();
        fragments.add(fragment0);

        fragment0 = new ArticleFragment();
        bundle = new Bundle();
        bundle.putInt("type", 1);
        fragment0.setArguments(bundle);

        fragments.add(fragment0);

        // With three pages and a limit of three on each side, every tab fragment stays alive while
        // swiping instead of being recreated.
        int FRAGS_LENGTH = 3;
        vp.setOffscreenPageLimit(FRAGS_LENGTH);

        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pagerAdapter);

        tableLayout.setupWithViewPager(vp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so this activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.logScreenView(this, this, "My Favorites");
        // Runs on every resume, including the return from the shopping cart opened in
        // onViewClicked.
        AppUtils.refreshMessageView(mv_shopCart);
    }

    @OnClick({R.id.iv_back, R.id.mv_shopCart_favoriteAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mv_shopCart_favoriteAcy:
                AppUtils.goToShoppingCart(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the first focus change while resumable is true records positions: the center
        // image's screen position becomes the animation start, and the cart icon's position raised
        // by 15 dp becomes the end. Clearing the flag stops later focus changes from overwriting
        // them.
        if (resumable) {
            int[] location = new int[2];
            sdv_centerImg.getLocationOnScreen(location);
            lastX = location[0];
            lastY = location[1];

            mv_shopCart.getLocationOnScreen(location);
            downX = location[0];
            downY = location[1] - AppUtils.dpToPx(this, 15);

            resumable = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Events with no sponsor, or sponsored by any other object, are ignored, so results of
        // requests made elsewhere do not open dialogs or animations here.
        if (event.getSponsor() != null) {
            if (event.getSponsor() != this) {
                return;
            }
        } else {
            return;
        }

        if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
            loadingDialog.dismissSafely();

            if (event.isSuccess()) {
                ArrivalNoticeBean arrivalNoticeBean = (ArrivalNoticeBean) event.getResponse();
                AppUtils.showArrivalNoticeDialog(
                    getSupportFragmentManager(),
                    counter,
                    arrivalNoticeBean
                );
            }
        } else if (event.getHttpRequestTag().equals("addToCart")) {
            // The loading dialog is dismissed only when the event reports a logged-in user; on
            // success isDragging is set before starting the animation, which gets a
            // FavoriteCartListener for this activity.
            if (event.isUserLogin()) {
                loadingDialog.dismissSafely();
            }
            if (event.isSuccess()) {
                isDragging = true;

                AppUtils.animateView(
                    sdv_centerImg,
                    lastX,
                    lastY,
                    downX,
                    downY,
                    new FavoriteCartListener(this)
                );
            }
        }
    }
}
