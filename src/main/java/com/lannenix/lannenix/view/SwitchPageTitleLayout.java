package com.lannenix.lannenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SwitchProductTitleMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * customized {@link LinearLayout} to be used as the title bar for the ProductDetailAcy.
 * It utilizes a {@link Scroller} to provide the panning functionality for the containing titles
 */
public class SwitchPageTitleLayout extends LinearLayout {

    public Scroller scroller;
    public Context context;
    /**
     * Target scrollY for any page other than 1. It stays 0 until set.
     */
    public int scrollDistance;
    public boolean scrolling;

    public SwitchPageTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // scrolling is cleared only here, once the scroller has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (scrolling) {
            scrolling = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Title switches are received only while this view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * sets the scrolling distance for the scroller
     *
     * @param scrollDistance distance to scroll by
     */
    public void setScrollDistance(int scrollDistance) {
        this.scrollDistance = scrollDistance;
    }


     /**
     * translates the title holder layout to a
     * designated position, according to the page number carried by the event
     *
     * @param switchProductTitleMessageEvent signal containing the page number
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchProductTitle(SwitchProductTitleMessageEvent switchProductTitleMessageEvent) {
        // Ignored unless the host ProductDetailAcy is resumed.
        boolean isActive = context instanceof ProductDetailAcy && ((ProductDetailAcy) context).isResumed;
        if (isActive) {
            // Page 1 maps to 0; every other page number maps to scrollDistance.
            int endY = switchProductTitleMessageEvent.getPageNo() == 1 ? 0 : scrollDistance;
            scrolling = true;
            // Starts from the current scrollY, so a new event redirects an unfinished animation.
            // The 400 ms matches the panel snap in SlideToLoadProductDetailLayout.
            int startY = getScrollY();
            int distance = endY - startY;
            scroller.startScroll(0, startY, 0, distance, 400);
            invalidate();
        }
    }

}
