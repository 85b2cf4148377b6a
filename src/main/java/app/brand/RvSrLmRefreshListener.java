/*
 * Swipe-to-refresh handler for RvSrLmLayout that refuses a refresh while the load-more adapter is
 * in state 2, and otherwise marks the adapter as loading and asks the layout's listener to
 * refresh.
 */
package app.brand;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannenix.lannenix.view.RvSrLmLayout;

public class RvSrLmRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RvSrLmLayout layout;

    public RvSrLmRefreshListener(RvSrLmLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onRefresh() {
        if (layout.loadMoreAdapter!=null && layout.loadMoreAdapter.state == 2){
            // Stops the spinner because no refresh is requested.
            layout.setRefreshing(false);
            return;
        }
        if (layout.loadDataListener != null) {
            if (layout.loadMoreAdapter!=null) {
                layout.loadMoreAdapter.loading = true;
            }
            layout.loadDataListener.onRefresh();
        }
    }
}
