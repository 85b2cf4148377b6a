/*
 * Finds the sticky item on each onDraw pass and reports through StickyHeadCallback where the
 * header in StickyHeadContainer should sit or that it should hide. The sticky item is the nearest
 * item at or above the first visible position whose view type equals stickyViewType. The
 * decoration draws nothing itself. It keeps a StickyAdapterObserver on whichever adapter the
 * RecyclerView currently has, so data changes reset the container through invalidateSticky. While
 * the header shows, onDraw also writes the current sticky position into the container. Nothing is
 * reported until a caller sets callback.
 */
package app.stickyitem;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lannenix.lannenix.stickyitemdecoration.StickyHeadContainer;

/**
 * 吸顶的做法，{@link RecyclerView.ItemDecoration}中不能设定和处理{@link StickyHeadContainer}的事件, 因此，
 * 增加{@link StickyHeadCallback},通过回调可以处理header view偏移位置以及隐藏.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public StickyHeadCallback callback;
    public StickyHeadContainer container;

    /**
     * 通过识别此viewType来判断是否是stickyItem
     */
    public int stickyViewType;
    /**
     * 为false时不显示吸顶
     */
    public boolean enabled = true;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        this.container = container;
        this.stickyViewType = stickyViewType;
    }

    public RecyclerView.Adapter adapter;
    public int firstVisiblePosition;
    /**
     * Adapter position of the current sticky item; it is -1 after an adapter change until a
     * sticky-type item is found.
     */
    public int stickyPosition;

    private RecyclerView.Adapter observedAdapter;
    private RecyclerView.AdapterDataObserver adapterObserver;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        RecyclerView.Adapter curAdapter = parent.getAdapter();
        // Adapters are compared by identity on every frame. On a swap, the observer moves from the
        // old adapter to the new one and stickyPosition is reset, so no position from the old data
        // is reused.
        if (adapter != curAdapter) {
            if (observedAdapter != null && adapterObserver != null) {
                observedAdapter.unregisterAdapterDataObserver(adapterObserver);
                observedAdapter = null;
                adapterObserver = null;
            }
            adapter = curAdapter;
            stickyPosition = -1;
            if (curAdapter != null) {
                adapterObserver = new StickyAdapterObserver(this);
                curAdapter.registerAdapterDataObserver(adapterObserver);
                observedAdapter = curAdapter;
            }
        }
        if (adapter == null) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        // For a layout manager of any other type this stays 0, so the search below starts at
        // position 0.
        firstVisiblePosition = 0;
        int stickyHeaderPosition = RecyclerView.NO_POSITION;

        if (manager instanceof GridLayoutManager) {
            firstVisiblePosition = ((GridLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager splm = (StaggeredGridLayoutManager) manager;

            spanEndOffsets = new int[splm.getSpanCount()];

            // 每个span中第一个可见item的位置
            splm.findFirstVisibleItemPositions(spanEndOffsets);

            // The smallest first-visible position across spans is used: spans reporting 3, 1 and 5
            // give 1.
            firstVisiblePosition = Integer.MAX_VALUE;
            for (int o : spanEndOffsets) {
                firstVisiblePosition = Math.min(o, firstVisiblePosition);
            }
        }

        // Walks backward to the nearest sticky-type item and ends at -1 if there is none. For
        // example, types S, A, A, S, A at positions 0 to 4 with first visible 4 give 3.
        for (stickyHeaderPosition = firstVisiblePosition; stickyHeaderPosition >= 0; stickyHeaderPosition--) {
            int type = curAdapter.getItemViewType(stickyHeaderPosition);
            if (stickyViewType == type) break;
        }

        // A failed search leaves the previous stickyPosition in place instead of clearing it.
        if (stickyHeaderPosition >= 0 && stickyPosition != stickyHeaderPosition) {
            stickyPosition = stickyHeaderPosition;
        }
        // The header shows only when enabled, a sticky position is known, and the list has
        // scrolled to or past that position; otherwise the callback is told to hide it.
        if (enabled && firstVisiblePosition >= stickyPosition && stickyPosition != RecyclerView.NO_POSITION) {

            // Probes the child under the horizontal centre just past the header's bottom edge, at
            // its child height plus a small margin.
            View view = parent.findChildViewUnder(c.getWidth() / 2, container.getChildHeight() + .01f);
            // 记录当前吸顶位置
            container.lastStickyPosition = stickyPosition;
            int childAdapterPosition = view != null ? parent.getChildAdapterPosition(view) : RecyclerView.NO_POSITION;
            // Only a sticky-type item under the probe point moves the header.
            boolean shouldUpdate =
                    childAdapterPosition != RecyclerView.NO_POSITION
                            && stickyViewType == adapter.getItemViewType(childAdapterPosition);

            int top = 0;

            // The probed item's top is at most about the header height, so top ends up zero or
            // negative. With a header height of 120 and an item top of 80, top is -40, which
            // shifts the header up by 40.
            if (null != view && shouldUpdate && view.getTop() > 0) {
                top = view.getTop() - container.getChildHeight();
            }

            // With no callback set, offsets and hiding go unreported.
            if (callback != null) {
                callback.onOffsetChanged(top);
            }


        } else {
            if (callback != null) {
                callback.onStickyHidden();
            }

        }
    }

    /**
     * Reallocated on each draw with a StaggeredGridLayoutManager to hold each span's first visible
     * position.
     */
    public int[] spanEndOffsets;

    /**
     * invoked by {@link StickyAdapterObserver}
     */
    public static void invalidateSticky(StickyItemDecoration decoration) {
        // Marks the container's stored sticky position as stale with Integer.MIN_VALUE; the next
        // onDraw that shows the header writes a real position again.
        final StickyHeadContainer stickyHeaderContainer = decoration.container;
        stickyHeaderContainer.lastStickyPosition = Integer.MIN_VALUE;
    }
}
