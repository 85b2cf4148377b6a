/*
 * Binds NorbeZoTeam service deals into live-stream rows. Each row shows images, a sort label,
 * name, duration, category, a price with an optional struck-through market price, an optional
 * discount, and a buy button driven by a numeric status. bindItem stores the team and the
 * adapter's listener in the holder. The click handlers read them back and cast the listener to
 * LiveServiceFragment. From there they open service detail, start login, show a branch-store
 * picker or go straight to order confirmation.
 */
package com.lannenix.lannenix.newworld.adapter;

import app.display.AppUtils;
import app.ui.base.BaseListAdapter;
import app.deeplink.DeepLinkUtils;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.activity.LiveActivity;
import com.lannenix.lannenix.newworld.activity.LiveReplayActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoTeamDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;
import com.lannenix.lannenix.newworld.fragment.LiveServiceFragment;
import com.lannenix.lannenix.newworld.view.NorbeZoImageView;

/**
 * Adapter for live beauty deal services; each model is a NorbeZoTeam, and the click handlers
 * require the listener to be a LiveServiceFragment.
 */
public class LiveServiceAdapter extends BaseListAdapter {
    /**
     * Handed to every holder on bind; while it is null, row and buy taps are ignored.
     */
    public ViewHolder.LiveServiceListener listener;

    @Override
    public void bindItem(BaseViewHolder2 holder2, Object model) {
        // Models must be NorbeZoTeam and holders this adapter's ViewHolder, or these casts throw
        // ClassCastException.
        NorbeZoTeam team = (NorbeZoTeam) model;
        ViewHolder holder = (ViewHolder) holder2;

        // Model update
        holder.team = team;
        holder.listener = listener;

        // View update
        holder.bdiv.setImages(team.getImage().getImg(), team.getTag_image());
        holder.tvSort.setText(team.getLive_sort());
        if (!TextUtils.isEmpty(team.getShowing_short_title())) {
            holder.tvShowingType.setText(team.getShowing_short_title());
            holder.tvShowingType.setVisibility(View.VISIBLE);
        } else {
            holder.tvShowingType.setVisibility(View.GONE);
        }
        holder.tvName.setText(team.getProduct());
        // A space separates the prefix symbol from the amount, which AppUtils.formatFloat formats
        // rather than an int cast truncating it.
        String price = new StringBuilder("\u0e3f ")
                .append(AppUtils.formatFloat(team.getTeam_price())).toString();
        holder.tvPrice.setText(price);
        // The market price appears only when it is strictly higher than the team price. For
        // example, 300 against a team price of 199 shows it, while equal prices hide it.
        if (team.getMarket_price()>team.getTeam_price()) {
            String marketPrice = new StringBuilder("\u0e3f ")
                    .append(AppUtils.formatFloat(team.getMarket_price())).toString();
            holder.tvOriginalPrice.setText(marketPrice);
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing. The
            // change stays on the recycled view, but the view is hidden whenever no market price
            // is shown.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(team.getDiscount())) {
            holder.tvDiscount.setText(team.getDiscount());
            holder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }
        holder.tvDuration.setText(team.getDuration());
        holder.tvCateName.setText(team.getCateName());
        // Status 0 enables a buy-now button. Status 1 shows sold out, 2 shows coming soon, and any
        // other value shows not for sale; all of these leave the button disabled, so taps cannot
        // reach onTvBuyClicked.
        switch (team.getBuy_btn_status()) {
            case 0: {
                holder.tvBuy.setText(R.string.buy_now);
                holder.tvBuy.setEnabled(true);
                break;
            }
            case 1: {
                holder.tvBuy.setText(R.string.sold_out);
                holder.tvBuy.setEnabled(false);
                break;
            }
            case 2: {
                holder.tvBuy.setText(R.string.coming_soon);
                holder.tvBuy.setEnabled(false);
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


    public static class ViewHolder extends BaseViewHolder2 {

        public NorbeZoTeam team;

        public LiveServiceListener listener;

        @BindView(R.id.bdiv)
        public NorbeZoImageView bdiv;

        @BindView(R.id.tv_sort)
        public TextView tvSort;

        @BindView(R.id.tv_showing_type)
        public TextView tvShowingType;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        @BindView(R.id.tv_cate_name)
        public TextView tvCateName;

        @BindView(R.id.tv_price)
        public TextView tvPrice;

        @BindView(R.id.tv_original_price)
        public TextView tvOriginalPrice;

        @BindView(R.id.tv_discount)
        public TextView tvDiscount;

        @BindView(R.id.tv_buy)
        public TextView tvBuy;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_live_service);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            if (listener!=null) {
                // The listener must be a LiveServiceFragment, or this cast throws
                // ClassCastException.
                Fragment fragment = (LiveServiceFragment) listener;
                // The detail intent is built from the team's current shop id and the team id.
                Intent intent = NorbeZoTeamDetailActivity.newIntent(fragment.getContext(),
                        team.getCurrentShopId(), team.getId());
                FragmentActivity activity = fragment.getActivity();
                // Live and replay hosts receive the intent through their overlay-check methods.
                // Any other activity has it started by the fragment.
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
                Fragment fragment = (LiveServiceFragment) listener;
                // Login is checked first, so a user who is not logged in never reaches the
                // shop-count check or order confirmation.
                if (!DeepLinkUtils.isUserLoggedIn()) {
                    AppUtils.startLogin(fragment.getContext());
                } else if (team.getRelatedShopCount() > 1) {
                    // several shops offer this deal: let the user pick one first
                    NorbeZoBranchStoresDialogFragment.newInstanceForTeam(team.getCurrentShopId(), team.getId(), "carts")
                            .show(fragment.getActivity().getSupportFragmentManager(), null);
                } else {
                    // With at most one related shop, order confirmation opens directly with the
                    // team id, the team price and the current shop id.
                    fragment.startActivity(NorbeZoOrderConfirmActivity.getStartIntent(fragment.getContext(),
                            team.getId(), team.getTeam_price(), team.getCurrentShopId()));
                }
            }
        }

        public interface LiveServiceListener {

        }

    }

}
