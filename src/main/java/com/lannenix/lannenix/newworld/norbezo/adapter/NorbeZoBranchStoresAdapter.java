/*
 * Shows a list of branch stores, each with its name, address and, for a positive score, a rating
 * bar and the score as text. bindItem copies the shop and the adapter's listener into each holder,
 * so every row shares one listener. A tap on a row opens either order confirmation or the shop
 * detail page, depending on fields read from the listener, and then closes that listener's dialog.
 */
package com.lannenix.lannenix.newworld.norbezo.adapter;

import app.ui.base.BaseListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoShop;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderConfirmActivity;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoShopDetailActivity;
import com.lannenix.lannenix.newworld.norbezo.dialog.NorbeZoBranchStoresDialogFragment;

public class NorbeZoBranchStoresAdapter extends BaseListAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        // Items must be NorbeZoShop, or the cast throws a ClassCastException.
        NorbeZoShop shop = (NorbeZoShop) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.shop = shop;
        // Set the listener before binding, since each holder copies it again on every bind.
        vh.listener = listener;
        vh.tvName.setText(shop.getName());
        // A score of zero or below counts as no rating, so both rating views are hidden instead of
        // showing an empty bar.
        if (shop.getScore() > 0) {
            vh.rating.setRating(shop.getScore());
            // Concatenating with an empty string turns the score into its text form.
            vh.tvRating.setText("" + shop.getScore());
            // Both views are set to VISIBLE again because a recycled holder may still have them
            // GONE from an earlier unrated shop.
            vh.rating.setVisibility(View.VISIBLE);
            vh.tvRating.setVisibility(View.VISIBLE);
        } else {
            vh.rating.setVisibility(View.GONE);
            vh.tvRating.setVisibility(View.GONE);
        }
        vh.tvLocation.setText(shop.getAddress());
    }

    /**
     * Shared by every row, and it is expected to be a NorbeZoBranchStoresDialogFragment.
     */
    public ViewHolder.BranchClickListener listener;

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder2 {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.tv_rating)
        public TextView tvRating;
        @BindView(R.id.tv_location)
        public TextView tvLocation;

        /**
         * The shop bound last, whose id is passed to whichever screen the tap opens.
         */
        public NorbeZoShop shop;
        public BranchClickListener listener;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_beauty_deal_branch_stores);
        }

        @OnClick(R.id.cl_root)
        public void onClRootClicked() {
            // Taps are ignored until the adapter's listener is bound. The listener must be a
            // NorbeZoBranchStoresDialogFragment, or the cast below throws.
            if (listener != null) {
                // The listener is the branch stores dialog itself.
                NorbeZoBranchStoresDialogFragment fragment = (NorbeZoBranchStoresDialogFragment) listener;
                // Order confirmation is opened only when the dialog has a non-empty teamId and
                // jumpType is exactly "carts". If either check fails, the shop detail page opens.
                if (!TextUtils.isEmpty(fragment.teamId) && "carts".equals(fragment.jumpType)) {
                    fragment.startActivity(NorbeZoOrderConfirmActivity.getStartIntent(fragment.getContext(),
                            fragment.teamId, fragment.price, shop.getId()));
                } else {
                    fragment.startActivity(NorbeZoShopDetailActivity.newIntent(fragment.getContext(), shop.getId()));
                }
                // The dialog is dismissed after either screen is started.
                fragment.dismiss();
            }
        }

        /**
         * This interface declares no methods, so the adapter field serves only as a typed slot for
         * the dialog, and onClRootClicked casts it back.
         */
        public interface BranchClickListener {
        }
    }
}
