/*
 * Watches the adapter of a StickyItemDecoration. StickyItemDecoration.onDraw registers it on the
 * current adapter and unregisters it when the RecyclerView gets a different adapter. Every data
 * change calls invalidateSticky, which sets the container's lastStickyPosition to
 * Integer.MIN_VALUE. This covers a whole-set change, a range change with or without payload, an
 * insert, a move and a removal.
 */
package app.stickyitem;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter数据变化监听, 关键逻辑在方法{@link StickyItemDecoration#invalidateSticky(StickyItemDecoration)}.
 */
public class StickyAdapterObserver extends RecyclerView.AdapterDataObserver {

    /**
     * The decoration whose container gets reset; onDraw creates one observer for each adapter it
     * registers on.
     */
    public final StickyItemDecoration owner;

    public StickyAdapterObserver(StickyItemDecoration divHomeTopTabLayoutGroupDecoration) {
        owner = divHomeTopTabLayoutGroupDecoration;
    }

    @Override
    public void onChanged() {
        StickyItemDecoration.invalidateSticky(owner);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        StickyItemDecoration.invalidateSticky(owner);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        StickyItemDecoration.invalidateSticky(owner);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        StickyItemDecoration.invalidateSticky(owner);
    }

    @Override
    public void onItemRangeRemoved(int fromPosition, int itemCount) {
        StickyItemDecoration.invalidateSticky(owner);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        StickyItemDecoration.invalidateSticky(owner);
    }

}
