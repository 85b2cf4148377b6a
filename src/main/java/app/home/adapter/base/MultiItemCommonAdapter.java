/*
 * Extends the single-layout adapter to several row layouts. The support object maps each item to a
 * view type and each view type to a layout. The parent gets -1 as its layoutId, so the support is
 * required and a null one throws IllegalArgumentException.
 */
package app.home.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonRecyclerAdapter<T>
{
    public MultiItemTypeSupport<T> support;

    public MultiItemCommonAdapter(Context context, List<T> datas,
                                                 MultiItemTypeSupport<T> multiItemTypeSupport)
    {
        super(context, -1, datas);
        this.support = multiItemTypeSupport;

        if (multiItemTypeSupport == null) throw new IllegalArgumentException(
                "the mMultiItemTypeSupport can not be null.");
    }

    @Override
    public int getItemViewType(int position)
    {
        if (support != null)
            return support.getViewType(position, data.get(position));
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (support == null)
        {
            return ViewHolder.createViewHolder(context, null, parent,
                    layoutId, -1);
        } else
        {
            // Example: if getViewType returns 2 for header rows, getItemLayoutId(2) must return
            // the header layout, so the two methods have to agree on their type numbers.
            final int layoutId = support.getItemLayoutId(viewType);
            return ViewHolder.createViewHolder(context, null, parent, layoutId, -1);
        }

    }
}
