/*
 * Hosts a two-page ViewPager of MyReviewFrag pages, for the "unreview" and "review" categories,
 * with a tab row and a sliding cursor above it. onCreate reads the order id, picks the title from
 * it and gives the same id plus one category to each fragment. Tab clicks change the pager's page.
 * The pager reports back through onPageScrolled, which moves the cursor, and onPageSelected, which
 * restyles the tabs through updateTabStyle.
 */
package com.lannenix.lannenix;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.display.AppUtils;
import app.activity.base.BaseActivity;
import app.productdetail.pager.TabPagerAdapter;

import com.lannenix.lannenix.fragment.myReview.MyReviewFrag;

import java.util.ArrayList;
import java.util.List;

/*
 * this activity is used to show myReviewFragment (unreview and reviewed)
 */
public class MyReviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.vp_fragment_myReviewAcy)
    public ViewPager vp_fragment;
    @BindView(R.id.tv_not_review)
    public TextView tvNotReview;
    @BindView(R.id.tv_not_review_tag)
    public TextView tvNotReviewTag;
    @BindView(R.id.tv_reviewed)
    public TextView tvReviewed;
    @BindView(R.id.v_cursor)
    public View vCursor;
    public List<Fragment> fragments;
    public List<String> categories;
    /**
     * Read from the "order_id" extra, which defaults to 0 when absent. A positive value chooses
     * the product-review title over the general one.
     */
    public int orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_my_review);
        ButterKnife.bind(this, getWindow().getDecorView());

        orderId = getIntent().getIntExtra("order_id", 0);
        if (orderId > 0) {
            tv_title.setText(R.string.product_review);
        } else {
            tv_title.setText(R.string.my_review);
        }

        categories = new ArrayList<>();
        categories.add("unreview");
        categories.add("review");

        fragments = new ArrayList<>();
        // Builds one fragment per category, in list order, so page 0 is "unreview" and page 1 is
        // "review".
        for (int i = 0; i < categories.size(); i++) {
            MyReviewFrag frag = new MyReviewFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("OrderId", orderId);
            bundle.putString("Category", categories.get(i));
            frag.setArguments(bundle);
            fragments.add(frag);
        }
        // The offscreen limit equals the page count of 2, so both fragments stay alive while the
        // user switches pages.
        vp_fragment.setOffscreenPageLimit(fragments.size());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        vp_fragment.setAdapter(adapter);
        vp_fragment.addOnPageChangeListener(this);
        // The starting page is styled directly because the page listener is not notified of the
        // page shown first.
        updateTabStyle(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "My Review");
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }


    /**
     * The whole not-reviewed row is clickable, but for the reviewed tab only its text view is.
     */
    @OnClick(R.id.rl_not_review)
    public void onRlNotReviewClicked() {
        vp_fragment.setCurrentItem(0);
    }

    @OnClick(R.id.tv_reviewed)
    public void onTvReviewedClicked() {
        vp_fragment.setCurrentItem(1);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Each tab takes half the screen, and the cursor is centred in its tab. For example, with
        // a 1080 px screen and a 100 px cursor, tabWidth is 540 and spaceWith is 220. On page 0,
        // startX is 220 and destX is 760. At offset v = 0.5 the cursor sits at 540 * 0.5 + 220 =
        // 490.
        int tabWidth = AppUtils.getScreenWidth(this) / 2;
        int spaceWith = (tabWidth - vCursor.getWidth()) / 2;
        int startX = i * tabWidth + spaceWith;
        int destX = (i + 1) * tabWidth + spaceWith;
        if (v > 0) {
            vCursor.setTranslationX((destX - startX) * v + startX);
        } else {
            vCursor.setTranslationX(startX);
        }
    }

    @Override
    public void onPageSelected(int i) {
        updateTabStyle(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Marks the current tab as selected and fake-bold and clears both on the other. Page numbers
     * other than 0 and 1 change nothing.
     */
    public final void updateTabStyle(int curPage) {
        switch (curPage) {
            case 0:
                tvNotReview.setSelected(true);
                tvNotReview.getPaint().setFakeBoldText(true);
                tvReviewed.setSelected(false);
                tvReviewed.getPaint().setFakeBoldText(false);
                break;
            case 1:
                tvNotReview.setSelected(false);
                tvNotReview.getPaint().setFakeBoldText(false);
                tvReviewed.setSelected(true);
                tvReviewed.getPaint().setFakeBoldText(true);
                break;
            default:
        }
    }
}
