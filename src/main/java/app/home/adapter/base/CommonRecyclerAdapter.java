/*
 * Base RecyclerView adapter for lists that use a single row layout. Every holder is inflated from
 * layoutId, and each item's binding is left to the subclass's convert. The data list is kept by
 * reference, so callers change that list and then notify the adapter.
 */
package app.home.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    public int layoutId;
    public List<T> data;
    public Context context;
    public CommonRecyclerAdapter(Context context, final int layoutId, List<T> data) {
        this.context = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void convert(ViewHolder holder, T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null convertView and -1 position are passed, and createViewHolder always inflates a
        // fresh row from layoutId.
        ViewHolder viewHolder = ViewHolder.createViewHolder(context, null, parent, layoutId, -1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Objects.requireNonNull(holder);
        // position indexes data directly, so data must not shrink without notifying the adapter.
        convert(holder, this.data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with null data.
        return data == null ? 0 : data.size();
    }
}
