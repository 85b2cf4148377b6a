package com.lannenix.lannenix.newworld.adapter;

import app.ui.listener3.LiveListItemListener;
import app.payment.adapter.LiveListProductHolderCallback;
import app.ui.base.BaseListAdapter;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.ReplayProduct;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

public class LiveListProductAdapter extends BaseListAdapter {
    /**
     * Every holder gets this on bind; while it is null, row taps do nothing.
     */
    public ViewHolder.LiveListProductListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object model) {
        // Models must be ReplayProduct and holders this adapter's ViewHolder, or these casts throw
        // ClassCastException.
        ReplayProduct product = (ReplayProduct) model;
        ViewHolder holder = (ViewHolder) holder2;

        // Model update
        holder.product = product;
        holder.listener = listener;

        // View update
        if (product.getType() == 0) { // team product
            // Type 0 shows the product image view; any other type takes the else branch. Both
            // visibilities are set on every bind because a recycled holder keeps the state of its
            // previous item.
            holder.sdvProduct.setVisibility(View.VISIBLE);
            holder.sdvService.setVisibility(View.GONE);
            DeepLinkUtils.loadImage(holder.sdvProduct.sdv, product.getTeam().getImage1());
            holder.sdvProduct.setTagImage(product.getTeam().getTag_type(),
                    product.getTeam().getTag_img());
            holder.sdvProduct.setSoldOutTag(product.getTeam().getStatus());
            holder.sdvProduct.setFreeGetTeam(product.getTeam().getSend_team());
            // The price is cast to int, which drops the fraction: a team price of 199.99 shows as
            // the prefix followed by 199.
            String price = new StringBuilder("\u0e3f")
                    .append((int)product.getTeam().getTeam_price()).toString();
            holder.tvPrice.setText(price);
        } else { // beauty deal service
            holder.sdvProduct.setVisibility(View.GONE);
            holder.sdvService.setVisibility(View.VISIBLE);
            holder.sdvService.setImages(product.getService().getImage().getImg(),
                    product.getService().getTag_image());
            String price = new StringBuilder("\u0e3f")
                    .append((int)product.getService().getTeam_price()).toString();
            holder.tvPrice.setText(price);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Live List Product information
     */
    public static class ViewHolder extends BaseViewHolder2 {

        public LiveListProductListener listener;

        public ReplayProduct product;

        @BindView(R.id.sdv_live_product)
        public ProductSimpleDraweeView sdvProduct;

        @BindView(R.id.sdv_live_service)
        public NorbeZoImageView sdvService;

        @BindView(R.id.tv_live_product_money)
        public TextView tvPrice;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_live_list_product);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener!=null) {
                // The listener must be a LiveListProductHolderCallback, and its viewHolder's
                // listener must in turn be a LiveListItemListener, whose activity field starts the
                // next screen.
                LiveListAdapter.ViewHolder.LiveItemListener itemListener =
                        ((LiveListProductHolderCallback) listener).viewHolder.listener;
                if (itemListener != null) {
                    LiveListItemListener itemClickListener = (LiveListItemListener) itemListener;
                    Intent intent;
                    // Type 0 opens product detail with the team id as the "id" extra. Any other
                    // type builds the intent from the service's current shop id and its id.
                    if (product.getType() == 0) { // team product
                        intent = new Intent(itemClickListener.activity, ProductDetailAcy.class);
                        intent.putExtra("id", product.getTeam().getId());
                    } else { // beauty deal service
                        intent = NorbeZoTeamDetailActivity.newIntent(itemClickListener.activity,
                                product.getService().getCurrentShopId(), product.getService().getId());
                    }
                    itemClickListener.activity.startActivity(intent);
                }
            }
        }

        public interface LiveListProductListener {

        }

    }

}
