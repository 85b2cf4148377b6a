package app.home.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Turns a single tap on an order row into the adapter's item click. The call passes the row's adapter
 * position as it is at tap time.
 */
public class RecyclerTapListener extends GestureDetector.SimpleOnGestureListener {

    public final MultiTypeOrderAdapter listener;
    public final RecyclerView recyclerView;
    public final BaseViewHolder holder;

    public RecyclerTapListener(MultiTypeOrderAdapter listener, RecyclerView recyclerView, BaseViewHolder holder) {
        super();
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.holder = holder;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        MultiTypeOrderAdapter multiTypeOrderAdapter = listener;
        multiTypeOrderAdapter.getOnItemClickListener().onItemClick(multiTypeOrderAdapter, recyclerView, holder.getAdapterPosition());
        // Returning true marks the tap as consumed.
        return true;
    }
}
