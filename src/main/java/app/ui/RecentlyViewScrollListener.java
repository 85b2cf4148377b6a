/*
 * On each scroll event, shows the scroll-to-top button once the list has moved past its first item
 * and hides it otherwise.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener2.ScrollTrackingListener;

import com.lannenix.lannenix.RecentlyViewActivity;

/**
 * RecentlyViewActivity 列表滚动监听器
 */
public class RecentlyViewScrollListener extends ScrollTrackingListener {

    private final RecentlyViewActivity activity;

    public RecentlyViewScrollListener(RecentlyViewActivity acy) {
        activity = acy;
    }

    @Override
    public void dispatchScroll(RecyclerView view, int x, int y) {
        int firstVisiblePosition = activity.layoutManager.findFirstVisibleItemPosition();
        // Position 0, or -1 when no item is visible, hides the button; 1 or more shows it.
        if (firstVisiblePosition >= 1) {
            activity.iv_scrollToTop.setVisibility(View.VISIBLE);
        } else {
            activity.iv_scrollToTop.setVisibility(View.GONE);
        }
    }
}
