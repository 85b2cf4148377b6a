/*
 * Shows the scroll-to-top button once the first visible grid position is 1 or more, and hides it
 * at position 0. It also stays hidden at -1, which the layout manager returns when nothing is
 * visible. dx and dy are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener2.ScrollTrackingListener;

import com.lannenix.lannenix.SearchListActivity;

public class SearchScrollListener extends ScrollTrackingListener {

    public final SearchListActivity activity;

    public SearchScrollListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchScroll(RecyclerView rv, int dx, int dy) {
        if (activity.gridLayoutManager.findFirstVisibleItemPosition() >= 1) {
            activity.iv_scrollToTop.setVisibility(View.VISIBLE);
        } else {
            activity.iv_scrollToTop.setVisibility(View.GONE);
        }
    }
}
