/*
 * Shows nearby shops as cards with an image, distance, name, address and either a score with a
 * rating bar or a no-score label. bindItem fills the views from a NorbeZoShop and hands the holder
 * the adapter's listener. The holder rounds the image corners once, when it is created. A tap
 * passes the holder and shop to NearYouShopClickListener.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.ui.base.BaseListAdapter;
import app.display.AppUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;

public class NorbeZoNearYouShopAdapter extends BaseListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        NorbeZoShop shop = (NorbeZoShop) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.shop = shop;
        vh.listener = listener;

        // getImage() must not return null, or this line throws.
        vh.bdiv.setImages(shop.getImage().getImg(), shop.getTag_image());

        vh.tvDistance.setText(shop.getDistance());
        vh.tvName.setText(shop.getName());
        vh.tvLocation.setText(shop.getAddress());

        float score = shop.getScore();
        // A score above zero shows the score text and the rating bar and hides the no-score label.
        // Zero or below does the opposite, so exactly one of the two states is visible.
        if (score > 0) {
            vh.tvScore.setText("" + score);
            vh.rating.setRating(score);
            vh.tvScore.setVisibility(View.VISIBLE);
            vh.rating.setVisibility(View.VISIBLE);
            vh.tvNoScore.setVisibility(View.GONE);
        } else {
            vh.tvScore.setVisibility(View.GONE);
            vh.rating.setVisibility(View.GONE);
            vh.tvNoScore.setVisibility(View.VISIBLE);
        }
    }

    public ViewHolder.NearYouShopClickListener listener;

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        @BindView(R.id.bdiv)
        public NorbeZoImageView bdiv;
        @BindView(R.id.tv_distance)
        public TextView tvDistance;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_location)
        public TextView tvLocation;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.tv_no_score)
        public TextView tvNoScore;

        public NearYouShopClickListener listener;
        public NorbeZoShop shop;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_near_you_shop);
            // Four dp is converted to pixels, and the int cast drops the fraction before the value
            // goes back to float. bdiv must already be bound when super returns, since it is used
            // on the next line.
            int radiosPx = (int) AppUtils.dpToPx(parent.getContext(), 4);
            float radius = radiosPx;
            // The same radius is given to each of the four corners.
            bdiv.setCornerRadii(radius, radius, radius, radius);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener != null) {
                // The tap passes this holder and the shop bound last, and nothing happens while
                // the listener is null.
                listener.onShopClicked(this, shop);
            }
        }

        public interface NearYouShopClickListener {
            void onShopClicked(ViewHolder holder, NorbeZoShop shop);
        }
    }
}
