/*
 * Shows gift products as a vertical stack of up to four rows and, when there are four or more
 * products, rotates them every 3000 ms. setData rebuilds the rows from the current position and
 * decides if scrolling is allowed; a Timer thread posts a message to the handler, which advances
 * position and slides each row up before swapping in its next product when the slide ends. Window
 * focus and visibility changes start and stop the timer, and onMeasure limits an AT_MOST height to
 * the first three rows, leaving the fourth below the visible area.
 */
package com.lannenix.lannenix.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.Team;
import app.deeplink.DeepLinkUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 礼物轮播
 */
public class GiftCarouselView extends LinearLayout {

    /**
     * Index in products of the product in the first row; wraps to 0 at the end of the list.
     */
    private int position = 0;
    /**
     * Non-null only while auto-scroll runs; startAutoScroll checks it so a second timer is not
     * created.
     */
    private Timer timer;
    private List<Team.DataEntity.SendProducts> products;
    /**
     * Set false in setData when there are under four items, so startAutoScroll stays inert;
     * setData sets it back to true when there are four or more.
     */
    private boolean scrollEnabled = true;
    /**
     * Bound to the Looper of the thread that constructs the view, so messages sent from the Timer
     * thread are handled on that thread.
     */
    private Handler handler = new CarouselHandler();

    private class CarouselHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Advances by one product and wraps: with 5 products, position 4 becomes 0.
            position++;
            if (position >= products.size()) {
                position = 0;
            }
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                int index;
                // One subtraction suffices because position and i are each below the list size;
                // with 5 products and position 3, the four rows get products 3, 4, 0 and 1.
                if (position + i >= products.size()) {
                    index = position + i - products.size();
                } else {
                    index = position + i;
                }
                Team.DataEntity.SendProducts product = products.get(index);
                View child = getChildAt(i);
                TranslateAnimation animation;
                // Slides the row up by a third of the parent's height, one row when the three
                // visible rows are the same height.
                animation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, -0.33333334f);
                animation.setDuration(800);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the animation puts the row back in place showing its next
                        // product, so the rows appear to have moved up by one.
                        child.clearAnimation();
                        DeepLinkUtils.loadImage((SimpleDraweeView) child.findViewById(R.id.iv), product.getImage1());
                        ((TextView)child.findViewById(R.id.tv)).setText(product.getEventTitle());
                        child.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (product.getPublish() > 0) {
                                    Intent intent = new Intent(getContext(), ProductDetailAcy.class);
                                    intent.putExtra("id", product.getId());
                                    getContext().startActivity(intent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                child.startAnimation(animation);
            }
        }
    }

    private void startAutoScroll() {
        // 不用重复new
        if (timer == null && scrollEnabled && products != null) {
            timer = new Timer();
            // First tick after 3000 ms, then every 3000 ms; run executes on the Timer thread, so
            // it only posts a message and leaves view changes to the handler.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 3000, 3000);
        }
    }

    private void stopAutoScroll() {
        if (this.timer != null) {
            this.timer.cancel();
            // Nulled so a later startAutoScroll can create a new timer.
            this.timer = null;
        }
    }

    public void setData(List<Team.DataEntity.SendProducts> products) {
        // The timer is stopped before the rows are rebuilt and restarted below only when the new
        // list has four or more items.
        stopAutoScroll();
        removeAllViews();
        this.products = products;

        int size;
        if (products == null) {
            size = 0;
        } else {
            size = products.size();
        }

        // position carries over from earlier data while still in range, so new data continues at
        // the same offset; position 5 with 3 new items resets to 0.
        if (position >= size) {
            position = 0;
        }

        // At most four rows are built: three visible plus one sliding into view.
        if (size > 3) {
            size = 4;
        }
        // When products is null size is 0, so the loop body never dereferences it.
        for (int i=0; i<size; i++) {
            View V = LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_carousel, this, false);

            int index;
            if ( position + i >= products.size()) {
                index = position + i - products.size();
            } else {
                index = position + i;
            }
            Team.DataEntity.SendProducts product = products.get(index);
            DeepLinkUtils.loadImage((SimpleDraweeView) V.findViewById(R.id.iv), product.getImage1());
            ((TextView)V.findViewById(R.id.tv)).setText(product.getEventTitle());
            V.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product.getPublish() > 0) {
                        Intent intent = new Intent(getContext(), ProductDetailAcy.class);
                        intent.putExtra("id", product.getId());
                        getContext().startActivity(intent);
                    }
                }
            });
            addView(V);
        }
        // With fewer than four rows there is nothing to rotate in, so scrolling is turned off and
        // the focus and visibility hooks cannot start it.
        if (size < 4) {
            scrollEnabled = false;
        } else {
            scrollEnabled = true;
            startAutoScroll();
        }
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.AT_MOST) {
            return;
        }
        int childCount = getChildCount();
        if (childCount <= 3) {
            return;
        }
        // Measures the children with this view's specs so their measured heights are current
        // before they are summed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int h = 0;
        for (int i=0; i<3; i++){
            View child = getChildAt(i);
            h += child.getMeasuredHeight();

            // Adds each row's vertical margins: three 100 px rows with 8 px top and bottom margins
            // give h = 348.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp != null) {
                h += lp.topMargin + lp.bottomMargin;
            }
        }
        // Width is taken from the spec size in any mode; height covers only the first three rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    public GiftCarouselView(Context context) {
        super(context);
        init();
    }

    public GiftCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

}
