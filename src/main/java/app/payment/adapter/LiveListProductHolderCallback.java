/*
 * The class body only stores the live-list view holder it is given and hands it on wherever a
 * product listener is expected.
 */
package app.payment.adapter;

import com.lannenix.lannenix.newworld.adapter.LiveListAdapter;
import com.lannenix.lannenix.newworld.adapter.LiveListProductAdapter;

public final class LiveListProductHolderCallback implements LiveListProductAdapter.ViewHolder.LiveListProductListener {
    public final LiveListAdapter.ViewHolder viewHolder;

    public LiveListProductHolderCallback(LiveListAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
