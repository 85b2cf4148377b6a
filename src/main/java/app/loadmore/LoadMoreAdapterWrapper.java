/*
 * Wraps an inner RecyclerView adapter and adds one footer row after its items, whose look follows
 * the integer state field. The constructor registers touch and scroll listeners, and the footer
 * gets a click listener; each of these moves the state to loading through setState. setState
 * redraws the footer and, on entering loading, calls the registered OnLoadMoreListener. The footer
 * view is inflated once and kept in footView, its child views are cached by bindFootViews, and
 * refreshFoot does nothing until that view exists. Positions below getDataCount() go to the inner
 * adapter, and the footer spans a full row in grid and staggered layouts.
 */
package app.loadmore;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.R;

public class LoadMoreAdapterWrapper extends RecyclerView.Adapter {

    /**
     * One footer view shared by every footer ViewHolder this adapter creates; it stays null until
     * the first onCreateViewHolder call for the footer type.
     */
    public View footView;

    // 0 hidden, 1 see more, 2 loading, 3 load failed, 4 no more data
    public int state = 0;
    /**
     * The listeners move to loading only while this is false.
     */
    public boolean loading = false;

    public RelativeLayout footContainer;
    public ImageView loadingGif;
    public View leftDivider;
    public View rightDivider;

    public RecyclerView recyclerView;
    public RecyclerView.Adapter innerAdapter;
    public String seeMoreText;
    public String loadingText;
    public String loadFailText;
    public String endText;

    public OnLoadMoreListener loadMoreListener;
    /**
     * Last touch Y written by the touch listener, so the next move event can tell the swipe
     * direction.
     */
    public float lastY;
    /**
     * Vertical delta from the latest onScrolled call; the scroll listener starts loading only when
     * it is non-zero.
     */
    public int lastScrollDy;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreAdapterWrapper(Context mContext, RecyclerView rv, RecyclerView.Adapter adapter) {
        this.recyclerView = rv;
        this.innerAdapter = adapter;

        seeMoreText = AppUtils.getStringById(R.string.see_more);
        loadingText = AppUtils.getStringById(R.string.loading);
        loadFailText = AppUtils.getStringById(R.string.load_fail);
        endText = AppUtils.getStringById(R.string.end);
        // The listeners keep this wrapper and change its public fields directly;
        // setOnTouchListener replaces any touch listener the RecyclerView already had.
        recyclerView.setOnTouchListener(new LoadMoreTouchListener(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Finds each footer child once and caches it; footView must be non-null, so callers run this
     * only after the footer is inflated.
     */
    public final void bindFootViews() {
        if (footContainer == null) {
            footContainer = footView.findViewById(R.id.rl_container_loadMoreFootRvCl);
        }
        if (loadingGif == null) {
            loadingGif = footView.findViewById(R.id.iv_load_more_gif);
        }
        if (leftDivider == null) {
            leftDivider = footView.findViewById(R.id.v_leftDivider_loadMoreFootRvCl);
        }
        if (rightDivider == null) {
            rightDivider = footView.findViewById(R.id.v_rightDivider_loadMoreFootRvCl);
        }
    }

    public int getDataCount() {
        return this.innerAdapter.getItemCount();
    }

    /**
     * The last flag is true only for the tappable states 1 and 3; the text is replaced only when
     * not blank, so a blank text keeps the previous label.
     */
    public final void updateFootView(int gifVisibility, int leftVisibility, int rightVisibility, String text, boolean hasSquareBorderLine) {
        // clickable states get a click listener once
        if (hasSquareBorderLine && !footContainer.hasOnClickListeners()) {
            // The listener is added once and not removed, so the footer stays clickable in later
            // states; LoadMoreClickListener ignores taps outside states 1 and 3.
            footContainer.setOnClickListener(new LoadMoreClickListener(this));
        }

        loadingGif.setVisibility(gifVisibility);

        if (AppUtils.isNotBlank(text)) ((TextView) footContainer.findViewById(R.id.tv_text_loadMoreFootRvCl)).setText(text);

        // divider
        leftDivider.setVisibility(leftVisibility);
        rightDivider.setVisibility(rightVisibility);
    }

    /**
     * notifyListener is false from onBindViewHolder, so rebinding the footer while in state 2 does
     * not start another load; setState passes true.
     */
    public final void refreshFoot(boolean notifyListener) {
        if (footView == null) {
            return;
        }

        bindFootViews();

        // Made visible first so each drawn state shows it; state 0 then hides it again, and any
        // other value leaves the previous content visible.
        footContainer.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                footContainer.setVisibility(View.GONE);
                break;
            case 1:
                updateFootView(View.GONE, View.GONE, View.GONE, seeMoreText, true);
                break;
            case 3:
                updateFootView(View.GONE, View.GONE, View.GONE, loadFailText, true);
                break;
            case 4:
                updateFootView(View.GONE, View.VISIBLE, View.VISIBLE, endText, false);
                break;
            case 2:
                updateFootView(View.VISIBLE, View.GONE, View.GONE, loadingText, false);
                if (notifyListener && loadMoreListener != null) {
                    // The listener runs before the loading image starts.
                    loadMoreListener.onLoadMore();
                }

                // Loads the animated loading image into the footer each time, bypassing the memory
                // cache.
                AppUtils.imageLoader(loadingGif.getContext())
                        .asGif()
                        .load(R.drawable.lannenix_loading)
                        .skipMemoryCache(true)
                        .into(loadingGif);
                break;
        }
    }

    /**
     * Example: setState(2) shows the loading image and text and calls onLoadMore; setState(4)
     * shows the end text with both dividers.
     */
    public void setState(int s) {
        this.state = s;
        refreshFoot(true);
    }

    @Override
    public int getItemCount() {
        // Example: an empty inner adapter gives a count of 1, so the footer alone sits at position
        // 0.
        return getDataCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getDataCount()) {
            // The layout resource id is used as the footer's view type, so it must differ from
            // every type the inner adapter returns.
            return R.layout.cl_rv_load_more_foot;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // The previous lookup is kept so inner items keep their own span sizes.
                final GridLayoutManager.SpanSizeLookup oldSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                final int spanCount = gridLayoutManager.getSpanCount();
                // the footer spans the whole row
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example: spanCount 3 with 10 items makes position 10 span 3 columns;
                        // other positions use the old lookup, or 1 if there was none.
                        return (position == getDataCount()) ? spanCount : oldSpanSizeLookup == null ? 1 : oldSpanSizeLookup.getSpanSize(position);
                    }
                });
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so attaching still succeeds.
            AppUtils.logJsonError("RvLoadMoreAdapterWrapper", "onAttachedToRecyclerView", Log.getStackTraceString(e));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == getDataCount()) {
            refreshFoot(false);
        } else {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.cl_rv_load_more_foot) {
            // the foot view is inflated once and reused
            if (footView == null) {
                // Inflated only on the first call; later footer holders wrap this same view.
                footView = MessageBuilders.inflateView(parent, R.layout.cl_rv_load_more_foot, parent, false);
            }
            bindFootViews();
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footView){};
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        try {
            int position = holder.getLayoutPosition();
            if (position == getDataCount()) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }
        } catch (Exception e) {
            AppUtils.logJsonError("RvLoadMoreAdapterWrapper", "onViewAttachedToWindow", Log.getStackTraceString(e));
        }
    }

}
