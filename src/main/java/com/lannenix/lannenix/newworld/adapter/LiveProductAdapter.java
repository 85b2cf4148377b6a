/*
 * Binds TeamEntity models into live-stream product rows. Each row shows an image, a sort label, an
 * optional showing title, a price, an optional discount and a buy button whose state follows the
 * product status. Taps go back through the listener, which the holder casts to
 * LiveProductFragment. Tapping the row opens product detail; tapping buy either adds the item to
 * the cart or starts login. bindItem copies the entity and the listener into the holder, so each
 * click handler acts on the last item bound.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;
import com.lannenix.lannenix.newworld.fragment.LiveProductFragment;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

public class LiveProductAdapter extends BaseListAdapter {
    /**
     * Every holder receives this on bind; while it is null, both click handlers do nothing.
     */
    public ViewHolder.LiveProductListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object model) {
        // Models must be TeamEntity and holders this adapter's ViewHolder, or the casts throw
        // ClassCastException.
        TeamEntity entity = (TeamEntity) model;

        ViewHolder holder = (ViewHolder) holder2;

        // Model update
        holder.entity = entity;
        holder.listener = listener;

        // View update
        DeepLinkUtils.loadImage(holder.psdvImage.sdv, entity.getImage1());
        holder.psdvImage.setTagImage(entity.getTag_type(), entity.getTag_img());
        holder.psdvImage.setSoldOutTag(entity.getStatus());
        holder.psdvImage.setFreeGetTeam(entity.getSend_team());
        holder.tvSort.setText(entity.getLive_sort());
        // A null or empty short title hides the label. Both branches set visibility because
        // holders are recycled and would otherwise keep the previous item's state.
        if (!TextUtils.isEmpty(entity.getShowing_short_title())) {
            holder.tvShowingType.setText(entity.getShowing_short_title());
            holder.tvShowingType.setVisibility(View.VISIBLE);
        } else {
            holder.tvShowingType.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(entity.getProduct());
        // The size span is applied while the builder holds only the prefix symbol, with an
        // inclusive-exclusive range. Text appended later at the end therefore falls outside it:
        // the symbol is drawn at 12sp in landscape or 14sp otherwise, and the number keeps the
        // TextView's own size.
        SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder("\u0e3f");
        Configuration configuration = holder.itemView.getResources().getConfiguration();
        int orientation = configuration.orientation;
        if (orientation==Configuration.ORIENTATION_LANDSCAPE) {
            priceStringBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(holder.itemView.getContext(), 12.0f)), 0, priceStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            priceStringBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(holder.itemView.getContext(), 14.0f)), 0, priceStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        priceStringBuilder.append(AppUtils.formatFloat(entity.getTeam_price()));
        holder.tvPrice.setText(priceStringBuilder);
        // A null or empty discount hides the badge; otherwise its text is set and the badge is
        // shown again in case a recycled row had hidden it.
        if (TextUtils.isEmpty(entity.getDiscount())) {
            holder.tvDiscount.setVisibility(View.GONE);
        } else {
            holder.tvDiscount.setText(entity.getDiscount());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        }
        // Only "normal" enables the buy button; "soldout" and any other status leave it disabled,
        // so taps cannot reach onTvBuyClicked. A null status throws NullPointerException in this
        // string switch.
        switch (entity.getStatus()) {
            case "soldout": {
                holder.tvBuy.setText(R.string.sold_out);
                holder.tvBuy.setEnabled(false);
                break;
            }
            case "normal": {
                holder.tvBuy.setText(R.string.add_to_cart);
                holder.tvBuy.setEnabled(true);
                break;
            }
            default: {
                holder.tvBuy.setText(R.string.not_for_sale);
                holder.tvBuy.setEnabled(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * 直播商品列表项
     */
    public static class ViewHolder extends BaseViewHolder2 {

        public TeamEntity entity;

        public LiveProductListener listener;

        @BindView(R.id.psdv_image)
        public ProductSimpleDraweeView psdvImage;

        @BindView(R.id.tv_sort)
        public TextView tvSort;

        @BindView(R.id.tv_showing_type)
        public TextView tvShowingType;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.tv_price)
        public TextView tvPrice;

        @BindView(R.id.tv_discount)
        public TextView tvDiscount;

        @BindView(R.id.tv_buy)
        public TextView tvBuy;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_live_product);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener!=null) {
                // The listener must be a LiveProductFragment, or this cast throws
                // ClassCastException.
                Fragment fragment = (LiveProductFragment) listener;
                Intent intent = new Intent(fragment.getContext(), ProductDetailAcy.class);
                intent.putExtra("id", entity.getId());
                FragmentActivity activity = fragment.getActivity();
                // In a live or replay activity, the intent goes to that activity's overlay-check
                // method instead of being started here. Any other host starts it directly from the
                // fragment.
                if (activity instanceof LiveActivity) {
                    ((LiveActivity) activity).openWithOverlayCheck(intent);
                } else if (activity instanceof LiveReplayActivity) {
                    ((LiveReplayActivity) activity).startPlaybackWithOverlayCheck(intent);
                } else {
                    fragment.startActivity(intent);
                }
            }
        }

        @OnClick(R.id.tv_buy)
        public void onTvBuyClicked() {
            if (listener!=null) {
                LiveProductFragment fragment = (LiveProductFragment) listener;
                // The tracking data is built before the login check but is passed on only when the
                // user is logged in.
                AddToCartTrackData data = new AddToCartTrackData(entity.getId(), entity.getProduct(),
                        entity.getTeam_price(), 1, "Live", entity.getBanner_id(), entity.getBrand_name());
                if (DeepLinkUtils.isUserLoggedIn()) {
                    // Loading is shown on the fragment before addToCart runs with the activity,
                    // the fragment, the entity id, its purchase limit and the tracking data.
                    fragment.showLoading();
                    AppUtils.addToCart(fragment.getActivity(), fragment, true, entity.getId(),
                            entity.getLimitNum(), data);
                } else {
                    // A user who is not logged in goes to login instead, and no loading indicator
                    // is shown.
                    AppUtils.startLogin(fragment.getContext());
                }
            }
        }

        public interface LiveProductListener {

        }

    }

}
