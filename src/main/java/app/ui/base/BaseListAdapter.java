/*
 * Generic RecyclerView adapter over a plain list: subclasses map each item to a view type with
 * getItemType and a width with getItemSpan, and fill a BaseViewHolder2 in bindItem. The same
 * getItemSpan value drives two layout managers: a span lookup installed on a GridLayoutManager
 * when the adapter is attached, and a full-span flag set on staggered-grid items when their view
 * is attached.
 */
package app.ui.base;

import app.ui.util.MessageBuilders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import java.util.List;

/**
 * RV 列表通用适配器
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.BaseViewHolder2> {
    public List<T> items;

    public void setItems(List<T> items) {
        // The list is stored as given and no notify call is made, so the caller must refresh the
        // adapter after changing it.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a view type or a binding
        // while it is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager glManager = (GridLayoutManager) layoutManager;
            final int spanCount = glManager.getSpanCount();
            glManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int span = getItemSpan(getItemType(items.get(position)));
                    if (span <= 0) {
                        return 1;
                    }
                    // With spanCount 4, a span value of 2 gives each item 2 columns (two per row),
                    // 1 gives 4 columns (a full row), and 3 gives 1 column through integer
                    // division.
                    return spanCount / span;
                }
            });
        }
    }

    // 默认返回 0
    public int getItemType(T item) {
        return 0;
    }

    /**
     * GridLayoutManager 中占 spanCount / 返回值 列，返回值 <= 0 时占 1 列；
     * StaggeredGridLayoutManager 中返回 1 时占满整行
     */
    public int getItemSpan(int itemType) {
        return 0;
    }

    public abstract void bindItem(BaseViewHolder2 holder, T entity);

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder2 holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Sets the flag both ways, so an item whose type has span 1 fills the row and every
            // other item takes a single lane.
            if (getItemSpan(holder.getItemViewType()) == 1) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            } else {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(false);
            }
        }
    }

    public static class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public BaseViewHolder2(ViewGroup parent, int layoutId) {
            // ButterKnife then binds the subclass's annotated fields against the inflated item
            // view.
            super(MessageBuilders.inflateView(parent, layoutId, parent, false));
            ButterKnife.bind(this, itemView);
        }
    }

}
