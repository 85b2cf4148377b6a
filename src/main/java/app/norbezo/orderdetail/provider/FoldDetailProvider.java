/*
 * Renders a folded order-detail row, view type 8, as a nested list of its inner items and expands
 * it in place when the more button is tapped. convert builds a fresh OrderDetailAdapter over the
 * item's inner list on each bind. It then posts an ImageHeightLimiter so the nested list is capped
 * in height after layout. onChildClick swaps the folded row in the parent adapter's data for its
 * inner items and refreshes the whole list.
 */
package app.norbezo.orderdetail.provider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import app.norbezo.adapter.OrderDetailAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @desc 订单折叠
 */

public class FoldDetailProvider extends BaseItemProvider {

    /**
     * Replaced on every bind, so it refers only to the adapter of the most recently bound folded
     * row.
     */
    public OrderDetailAdapter foldAdapter;

    public FoldDetailProvider() {
        // Registering the view id is what routes its taps to onChildClick.
        addChildClickViewIds(R.id.ll_more);
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_beauty_deal_fold_detail;
    }

    @Override
    public void convert(final BaseViewHolder holder, Object o) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) o;
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        foldAdapter = new OrderDetailAdapter(item.getItemList());
        rv.setAdapter(foldAdapter);
        // Posted so the height check runs after the nested RecyclerView has been measured; run
        // inline, the height would not yet reflect the new items.
        rv.post(new ImageHeightLimiter(holder,rv));
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, Object data, int position) {
        NorbeZoOrderDetailItem item = (NorbeZoOrderDetailItem) data;
        // Replace the folded row with the items it holds
        BaseProviderMultiAdapter<NorbeZoOrderDetailItem> adapterRef = getAdapter();
        List<NorbeZoOrderDetailItem> fold = adapterRef.getData();
        // indexOf relies on the item's equals; if the row is no longer in the data it returns -1,
        // and remove(-1) throws.
        int index = fold.indexOf(item);
        fold.remove(index);
        fold.addAll(index,item.getItemList());
        BaseProviderMultiAdapter<NorbeZoOrderDetailItem> refreshRef = getAdapter();
        // A full refresh is used because one row becomes several and every later position shifts.
        refreshRef.notifyDataSetChanged();
    }
}
