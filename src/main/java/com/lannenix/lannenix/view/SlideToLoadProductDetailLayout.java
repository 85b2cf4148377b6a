/*
 * Stacks two panels in a vertical layout, a product spec list and a detail area holding a web
 * view, and switches between them when the user drags past the list's bottom or the web view's
 * top. onInterceptTouchEvent decides when to take over a vertical drag. onTouchEvent moves this
 * layout's own scrollY and, on release, snaps it to 0 (spec) or expandedHeight (detail) through
 * smoothScrollTo. computeScroll animates that snap and, once it finishes, posts a title-switch
 * event. panelState, titleSwitchPending and the touch coordinates are shared across these methods,
 * and the detail URL is loaded only after the first layout.
 */
package com.lannenix.lannenix.view;

import app.brand.ScrollableLinearLayout;
import app.config.ApiConfig;
import app.display.AppUtils;
import app.ui.listener2.BaseWebViewListener;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.eventBusMessageEvent.GoBackProductSpecMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SwitchProductTitleMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基于ScrollableLinearLayout自定义的ViewGroup。
 * 第一个section是：rv_spec_productSpecFrag
 * 第二个是ll_detail_productSpecFrag，其中包含bwv_productSpecFrag
 * 处理触摸操作（拖动）以切换显示产品的规格和详细信息。
 */
public class SlideToLoadProductDetailLayout extends ScrollableLinearLayout {

    /**
     * Sent as the id query value of the detail URL; it is set through setProductId.
     */
    public int productId = -1;
    /**
     * Set when setProductId runs before the first layout, so that onLayout performs the load
     * instead.
     */
    public boolean pendingLoad;
    //1: 显示产品规格, 2: 显示产品详情
    public int panelState = 1;
    /**
     * Scroll offset of the detail panel and height given to the detail container. It is computed
     * on the first layout as view height plus collapsedHeight.
     */
    public int expandedHeight;
    public int collapsedHeight;
    /**
     * For a 1000 px view at density 3: collapsedHeight is 150, expandedHeight 1150, snapThreshold
     * 1150/14 = 82 and collapseThreshold 1068. A release must cross these thresholds to switch
     * panels.
     */
    public int snapThreshold;
    public int collapseThreshold;
    /**
     * Set on release or back navigation; computeScroll clears it after posting the title event
     * once the animation has ended.
     */
    public boolean titleSwitchPending;
    public float touchX, touchY;
    public RecyclerView productSpecList;
    public LinearLayout detailContainer;
    public BaseWebView productWebView;

    public SlideToLoadProductDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        collapsedHeight = (int) AppUtils.dpToPx(context, 50.0F);
    }

    /**
     * configures whether the ViewPager should enable or disable handling touch events originating
     * from this view
     *
     * @param isInstruction 表示是否可以滑动
     */
    private void setViewPagerNeedNotInterceptEvent(boolean isInstruction) {
        if (context instanceof ProductDetailAcy) {
            ProductDetailAcy pda = (ProductDetailAcy) context;
            //防止页面在上下滑动的时候会被横着滑动
            pda.vp_showFragment.setNeedNotIntercept(isInstruction);
        }

    }

    /**
     * loads the product's detail page into the web view
     */
    public final void loadProductDetail() {
        try {
            // Stops any load in progress before requesting the new URL. Any exception here is
            // logged rather than thrown.
            productWebView.stopLoading();
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(ApiConfig.urlPrefix).append("/team_detail.php?id=").append(productId);
            productWebView.loadUrl(urlBuilder.toString());
        } catch (Exception e) {
            AppUtils.logJsonError("SlideToLoadProductDetailLayout", "loadProductDetail", Log.getStackTraceString(e));
        }
    }


    /**
     * 平滑滚动到指定的纵向位置
     * @param y 目标scrollY
     */
    public final void smoothScrollTo(int y) {
        int startY = getScrollY();
        int distance = y - startY;
        // Runs a 400 ms animation; invalidate makes the view call computeScroll, which steps
        // scrollY until the scroller finishes.
        scroller.startScroll(0, startY, 0, distance, 400);
        invalidate();
    }


    @Override
      public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (titleSwitchPending) {
            if (panelState != 2) {
                if (productWebView != null) {
                    productWebView.scrollTo(0, 0);
                }
                setViewPagerNeedNotInterceptEvent(false);
            }
            //通知产品详情标题为产品规格或产品详情！
            EventBus.getDefault().post(new SwitchProductTitleMessageEvent(panelState));
            titleSwitchPending = false;
        }
    }


    public int getProductId() {
        return productId;
    }

    /**
     * returns to the product spec panel, or finishes the activity if it is already shown
     * @param events 当前页面收到的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goBackProductSpec(GoBackProductSpecMessageEvent events) {
        // EventBus delivers to every registered instance, so only the one inside a resumed
        // ProductDetailAcy reacts.
        boolean isActive = context instanceof ProductDetailAcy && ((ProductDetailAcy) context).isResumed;
        if (isActive) {
            if (panelState == 2) {
                panelState = 1;
                titleSwitchPending = true;
                smoothScrollTo(0);
            } else {//perform the standard "back" button behaviour
                // On the spec panel, back closes the hosting activity.
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
    }



    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to window attachment so the subscriber is removed together with the
        // view; the two methods must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
       public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is also stored in velocityX/Y. Once a move is intercepted,
                // onTouchEvent receives no ACTION_DOWN and measures its first step from here.
                startX = event.getX();
                startY = event.getY();
                velocityX = startX;
                velocityY = startY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                lastY = event.getY();
                deltaX = lastX - startX;
                deltaY = lastY - startY;
                // Takes over only a mostly vertical drag past touchSlop: upward on the spec panel
                // when the list cannot scroll further down, or downward on the detail panel when
                // the web view is already at its top. Otherwise the children keep the events.
                if (Math.abs(deltaY) >= Math.abs(deltaX) && Math.abs(deltaY) >= touchSlop) {
                    if (panelState == 1) {
                        if (deltaY < 0) { // 上拉
                            View child = productSpecList;
                            if (child != null && !child.canScrollVertically(1)) {
                                //防止页面在上下滑动的时候会被横着滑动
                                setViewPagerNeedNotInterceptEvent(true);
                                getHeight();
                                return true;
                            }
                        }
                    } else {
                        if (deltaY > 0) {   // 下拉
                            View child = productWebView;
                            if (child != null && !child.canScrollVertically(-1)) {
                                //防止页面在上下滑动的时候会被横着滑动
                                setViewPagerNeedNotInterceptEvent(true);
                                getHeight();
                                return true;
                            }

                        }
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Children are looked up on the first layout that has any, and the web view is set up
        // then. findViewById results are used without null checks, so the layout must contain
        // these three ids.
        if (getChildCount() > 0 && (productSpecList == null || detailContainer == null || productWebView == null)) {
            productSpecList =  findViewById(R.id.rv_spec_productSpecFrag);
            detailContainer = findViewById(R.id.ll_detail_productSpecFrag);
            productWebView =  findViewById(R.id.bwv_productSpecFrag);
            productWebView.setDisposeUrl(false);
            productWebView.initWebView();
            productWebView.setBaseWebViewListener(new BaseWebViewListener());
            if (expandedHeight > collapsedHeight) {
                detailContainer.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expandedHeight));
            }
        }
        // expandedHeight starts at 0, so this runs on the first layout and makes the detail
        // container one collapsedHeight taller than this view.
        if (expandedHeight <= collapsedHeight) {
            expandedHeight = getHeight() + collapsedHeight;
            snapThreshold = expandedHeight / 14;
            collapseThreshold = expandedHeight - snapThreshold;
            if (detailContainer != null) {
                detailContainer.setLayoutParams(
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, expandedHeight));
            }
        }

        // Marks layout as done for setProductId. A load requested earlier runs now, and clearing
        // the flag keeps it from running twice.
        isDragging = true;
        if (pendingLoad) {
            loadProductDetail();
            pendingLoad = false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityX = event.getX();
                velocityY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                // Deltas since the previous move event; velocityX/Y hold that previous point and
                // advance after every move.
                scrollFactor = touchX - velocityX;
                flingFactor = touchY - velocityY;
                if (Math.abs(flingFactor) >= Math.abs(scrollFactor)) {
                    if (panelState == 1) {
                        if (flingFactor < 0) { // 上拉
                            scrollBy(0, (int) -flingFactor);
                        } else {
                            getScrollY();
                            // Clamps a downward drag on the spec panel so scrollY stops at 0. At
                            // scrollY 30, a 50 px drag moves only 30.
                            if (getScrollY() <= flingFactor) {
                                flingFactor = getScrollY();
                            }
                            scrollBy(0, (int) -flingFactor);
                        }
                    } else {
                        if (flingFactor > 0) { // 下拉
                            scrollBy(0, (int) -flingFactor);
                        } else {
                            // Clamps an upward drag on the detail panel so scrollY stops at
                            // expandedHeight. With 1150 and scrollY 1140, a 40 px drag moves only
                            // 10.
                            if (expandedHeight - getScrollY() <= -flingFactor) {
                                flingFactor = -(expandedHeight - getScrollY());
                            }
                            scrollBy(0, (int) -flingFactor);
                        }
                    }

                    velocityX = touchX;
                    velocityY = touchY;
                    return true;

                } else {
                    velocityX = touchX;
                    velocityY = touchY;
                    // A mostly horizontal move is not consumed, but the reference point still
                    // advances.
                    return false;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Either panel snaps to 0 or expandedHeight. panelState changes before the
                // animation starts, and computeScroll posts it once the animation ends.
                titleSwitchPending = true;
                if (panelState == 1) {
                    if (Math.abs(getScrollY()) < snapThreshold) {
                        smoothScrollTo(0);
                    } else {
                        panelState = 2;
                        smoothScrollTo(expandedHeight);
                    }
                } else {
                    if (Math.abs(getScrollY()) > collapseThreshold) {
                        smoothScrollTo(expandedHeight);
                    } else {
                        panelState = 1;
                        smoothScrollTo(0);
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * sets the product id for this page
     *
     * @param productId id to set product to
     */
    public void setProductId(int productId) {
        this.productId = productId;
        // Loads now if a layout has happened; otherwise the load is deferred to onLayout through
        // pendingLoad.
        if (isDragging) { loadProductDetail(); } else { pendingLoad = true; }
    }
}
