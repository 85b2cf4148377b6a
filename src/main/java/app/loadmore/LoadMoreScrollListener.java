/*
 * Watches a RecyclerView's scrolling for the adapter wrapper: it records each scroll delta, and
 * when scrolling stops at the bottom while "see more" is shown, it switches the wrapper to
 * loading.
 */
package app.loadmore;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final LoadMoreAdapterWrapper w;

    public LoadMoreScrollListener(LoadMoreAdapterWrapper wrapper) {
        this.w = wrapper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // idle at the bottom after a real scroll while "see more" is shown starts loading
        if (newState == 0 && w.state == 1 && !recyclerView.canScrollVertically(1) && w.lastScrollDy != 0 && !w.loading) {
            w.setState(2);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // onScrollStateChanged reads this, so reaching idle without any movement does not start a
        // load.
        w.lastScrollDy = dy;
    }
}
