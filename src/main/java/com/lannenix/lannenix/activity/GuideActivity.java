/*
 * Shows a first-run guide of five full-screen images in a ViewPager with a row of dot indicators.
 * Every page view and every dot is created up front; the adapter re-attaches the prebuilt views,
 * and the page listener moves the enabled state between dots and fades the dots out on the final
 * swipe. Tapping the last image stores isShowGuide as false in the "config" preferences, opens
 * MainActivity and finishes this activity.
 */
package com.lannenix.lannenix.activity;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.widget.GuideImageView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannenix.lannenix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class GuideActivity extends BaseActivity {
    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    /**
     * Single-element array holding the index of the dot that is currently enabled.
     */
    public int[] currentPosition;
    public int[] guideImageIds;
    /**
     * One prebuilt view per image, indexed like guideImageIds and reused by the adapter.
     */
    public List<GuideImageView> guideViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        DeepLinkUtils.setFullScreen(getWindow(), true);

        viewPager = (ViewPager) findViewById(R.id.id_guide_viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.id_indicator_con);

        currentPosition = new int[]{0};
        guideImageIds = new int[]{
                R.drawable.def_guide1,
                R.drawable.def_guide2,
                R.drawable.def_guide3,
                R.drawable.def_guide4,
                R.drawable.def_guide5,
        };

        guideViews = new ArrayList<>();
        for (int i = 0; i < guideImageIds.length; i++) {
            GuideImageView guideView = new GuideImageView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guideView.setLayoutParams(layoutParams);
            guideView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            guideViews.add(guideView);

            // Only the last page gets this listener; it saves the flag with apply, which writes
            // asynchronously, then opens MainActivity and finishes.
            if (i == guideImageIds.length - 1) {
                guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = GuideActivity.this;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isShowGuide", false);
                        editor.apply();
                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }


            View indicatorView = new View(this);
            indicatorView.setBackgroundResource(R.drawable.selector_guide_point);
            // Dots are 7 dp squares, but the gap of 18 before every dot except the first is in raw
            // pixels, not dp, so it varies with screen density.
            LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams((int) AppUtils.dpToPx(this, 7), (int) AppUtils.dpToPx(this, 7));
            if (i == 0) {
                indicatorParams.leftMargin = 0;
            } else {
                indicatorParams.leftMargin = 18;
            }
            indicatorView.setLayoutParams(indicatorParams);
            // All dots start disabled and the enabled state marks the current page, so the first
            // dot is enabled right after the loop.
            indicatorView.setEnabled(false);
            indicatorLayout.addView(indicatorView);
        }

        indicatorLayout.getChildAt(0).setEnabled(true);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideImageIds.length;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the prebuilt view itself as the page key, which is why isViewFromObject
                // compares by identity; destroyItem only detaches it, so the same view is re-added
                // when the page comes back.
                GuideImageView guideView = guideViews.get(position);
                guideView.setImageResource(guideImageIds[position]);
                container.addView(guideView);
                return guideView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Fades the dots while swiping from the second-to-last page to the last: at offset
                // 0.25 alpha is 1 - 0.5 = 0.5, and from offset 0.5 onward it is clamped to 0, so
                // the dots are gone before the last page settles. Swiping back toward that page
                // lowers the offset and brings the alpha back up.
                if (arg0 == guideImageIds.length - 2) {
                    float alpha = 1 - arg1 * 2;
                    if (alpha < 0) alpha = 0;//Avoid negative alpha
                    indicatorLayout.setAlpha(alpha);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Enables the new dot and disables the previous one, then remembers the new index
                // for the next change.
                indicatorLayout.getChildAt(position).setEnabled(true);
                indicatorLayout.getChildAt(currentPosition[0]).setEnabled(false);
                currentPosition[0] = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.logScreenView(this, this, "Guide");
    }

}
