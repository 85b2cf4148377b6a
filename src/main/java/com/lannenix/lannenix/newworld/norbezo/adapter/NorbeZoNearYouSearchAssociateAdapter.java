/*
 * Shows suggested shop names while the user searches. Each holder gets the shop and the adapter's
 * shared listener at bind time. A tap casts that listener to NearYouSearchAssociateClickListener
 * and uses its activity field to open the shop detail page.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.ui.base.BaseListAdapter;
import app.norbezo.brandlist.NearYouSearchAssociateClickListener;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;

public class NorbeZoNearYouSearchAssociateAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        // Items must be NorbeZoShop, or the cast throws.
        NorbeZoShop shop = (NorbeZoShop) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.shop = shop;
        // The listener must be a NearYouSearchAssociateClickListener whose activity is set, or a
        // tap fails in onFlRootClicked.
        vh.listener = listener;
        vh.tvName.setText(shop.getName());
    }

    public ViewHolder.ShopClickListener listener;

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        @BindView(R.id.tv_name)
        public TextView tvName;

        public ShopClickListener listener;
        public NorbeZoShop shop;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_near_you_search_associate);
        }

        @OnClick(R.id.fl_root)
        public void onFlRootClicked() {
            if (listener != null) {
                // The listener carries the activity that opens the shop detail.
                Activity activity = ((NearYouSearchAssociateClickListener) listener).activity;
                // The intent is built from the application context but started from the activity,
                // so the new screen joins that activity's task.
                activity.startActivity(NorbeZoShopDetailActivity.newIntent(activity.getApplicationContext(), shop.getId()));
            }
        }

        /**
         * This interface declares no methods, so the field is used only as a slot for a
         * NearYouSearchAssociateClickListener.
         */
        public interface ShopClickListener {
        }
    }
}
