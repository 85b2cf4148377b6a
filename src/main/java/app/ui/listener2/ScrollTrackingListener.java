/*
 * RecyclerView scroll listener that forwards each onScrolled delta to dispatchScroll after the
 * superclass call. Scroll-state changes only reach the superclass.
 */
package app.ui.listener2;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollTrackingListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dx and dy are this event's deltas and are passed on unchanged.
        dispatchScroll(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void dispatchScroll(RecyclerView recyclerView, int dx, int dy) {
        throw null;
    }
}
