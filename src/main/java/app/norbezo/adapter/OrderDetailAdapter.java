/*
 * Provider-based adapter for the order detail list. The constructor registers thirteen item
 * providers, each handling one kind of row. For each position, getItemType returns the item's own
 * getType() value, and the library hands the row to the provider registered for that type, so an
 * item's type must match some provider's type.
 */
package app.norbezo.adapter;

import app.norbezo.orderdetail.provider.NorbeZoImageItemProvider;
import app.norbezo.orderdetail.provider.DetailTitleProvider;
import app.norbezo.orderdetail.provider.FoldDetailProvider;
import app.norbezo.orderdetail.provider.OrderCodeListProvider;
import app.norbezo.orderdetail.provider.OrderHeadProvider;
import app.norbezo.orderdetail.provider.OrderTimeProvider;
import app.norbezo.orderdetail.provider.OrderTitleProvider;
import app.norbezo.orderdetail.provider.PayBalanceProvider;
import app.norbezo.orderdetail.provider.PayDetailProvider;
import app.norbezo.orderdetail.provider.PayTotalProvider;
import app.norbezo.orderdetail.provider.PromotionProvider;
import app.norbezo.orderdetail.provider.ShopContactProvider;
import app.norbezo.orderdetail.provider.TextItemProvider;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.lannenix.lannenix.bean.NorbeZoOrderDetailItem;

import java.util.List;

public class OrderDetailAdapter extends BaseProviderMultiAdapter<NorbeZoOrderDetailItem> {
    public OrderDetailAdapter(List<NorbeZoOrderDetailItem> list) {
        // Providers are added after the list is passed in, and each one declares the item type it
        // serves.
        super(list);
        addItemProvider(new OrderHeadProvider());
        addItemProvider(new OrderTitleProvider());
        addItemProvider(new OrderCodeListProvider());
        addItemProvider(new PromotionProvider());
        addItemProvider(new PayDetailProvider());
        addItemProvider(new PayBalanceProvider());
        addItemProvider(new PayTotalProvider());
        addItemProvider(new OrderTimeProvider());
        addItemProvider(new ShopContactProvider());
        addItemProvider(new DetailTitleProvider());
        addItemProvider(new TextItemProvider());
        addItemProvider(new NorbeZoImageItemProvider());
        addItemProvider(new FoldDetailProvider());
    }

    @Override
    public int getItemType(List<? extends NorbeZoOrderDetailItem> list, int position) {
        // No mapping happens here, e.g. an item whose getType() is 3 is drawn by whichever
        // provider declared type 3.
        return list.get(position).getType();
    }
}
