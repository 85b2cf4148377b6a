/*
 * Binds order cart entries into rows whose shape depends on layoutMode, fixed at construction.
 * Every row loads the product image. Mode 1 makes a full-width row with title, price and quantity,
 * and any other value makes a wrap-content tile that shows only the quantity.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderList;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

public class OrderProductAdapter extends CommonRecyclerAdapter {

    public final int layoutMode;

    public OrderProductAdapter(MultiTypeOrderAdapter recyclerListener, Context context, int layoutId, List items, int layoutMode) {
        super(context, layoutId, items);
        this.layoutMode = layoutMode;
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        // Items must be CartsEntity instances; any other type fails this cast.
        OrderList.DataEntity.CartsEntity entity = (OrderList.DataEntity.CartsEntity) item;
        SimpleDraweeView view = holder.getView(R.id.sdv_product_myOrderProductItem);
        DeepLinkUtils.loadImageWithRetry(view, entity.getImage1());
        RelativeLayout root = holder.getView(R.id.rl_root_myOrderProductItem);
        // The root's existing params object is edited in place rather than replaced.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        // Both branches set every view's visibility because rows are recycled and would otherwise
        // keep the state of the previous entry.
        if (layoutMode == 1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.setVisible(R.id.tv_productNum_myOrderProductItem, false);
            holder.setVisible(R.id.tv_productTitle_myOrderProductItem,true);
            holder.setText(R.id.tv_productTitle_myOrderProductItem, entity.getProduct());
            holder.setVisible(R.id.tv_price, true);
            // The price is shown with the baht sign in front of formatFloat's rendering; a
            // quantity of 3 shows as x3.
            holder.setText(R.id.tv_price,"฿"+AppUtils.formatFloat(entity.getPrice()));
            holder.setVisible(R.id.tv_count,true);
            holder.setText(R.id.tv_count,"x"+entity.getQuantity());
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.setVisible(R.id.tv_productNum_myOrderProductItem, true);
            // Compact mode shows the bare quantity, so 3 appears as 3.
            holder.setText(R.id.tv_productNum_myOrderProductItem, "" + entity.getQuantity());
            holder.setVisible(R.id.tv_productTitle_myOrderProductItem,false);
            holder.setVisible(R.id.tv_price, false);
            holder.setVisible(R.id.tv_count,false);
        }
    }
}
