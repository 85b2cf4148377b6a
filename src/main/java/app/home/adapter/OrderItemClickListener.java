/*
 * Opens the product detail screen for a tapped order line, using the cart item's team id.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.response.order.MyOrderDetailItem;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

public class OrderItemClickListener implements View.OnClickListener {
		public final OrderDetailAdapter owner;
		public final ViewHolder holder;

		public OrderItemClickListener(OrderDetailAdapter owner, ViewHolder holder) {
			this.owner = owner;
			this.holder = holder;
		}

		@Override
		public void onClick(View view) {
			int position = holder.getAdapterPosition();
			// getAdapterPosition returns NO_POSITION (-1) while the holder is unbound or being
			// removed, so negative values are ignored instead of being used to index owner.items.
			if (position >= 0) {
				MyOrderDetailItem item = owner.items.get(position);
				AppUtils.startProductDetail(owner.context, item.getCartItem().getTeam_id());
			}
		}
	}
