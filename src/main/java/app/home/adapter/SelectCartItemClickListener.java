/*
 * Starts removal of a cart row. It records the row's position on the cart fragment and then calls
 * the fragment's showRemoveDialog.
 */
package app.home.adapter;

import android.view.View;

import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartTabListener;
import com.lannenix.lannenix.fragment.CartFrag;

public final class SelectCartItemClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final ViewHolder holder;

    public SelectCartItemClickListener(CartAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getAdapterPosition();
        // RecyclerView reports -1 (NO_POSITION) when the holder has no current adapter position;
        // such taps are ignored.
        if (position >= 0) {
            CartFrag cartFrag = ((CartTabListener) owner.callback).fragment;
            // The position is stored on the fragment before the dialog call, so the removal flow
            // can use it.
            cartFrag.selectedPosition = position;
            CartFrag.showRemoveDialog(cartFrag);
        }
    }
}
