/*
 * Shows the products of a release as rows with image, title, average score, price, the user's own
 * rating and an optional delete icon. bindItem hands each Team.DataEntity and the adapter's
 * listener to the holder, which fills the views. Rating changes are written straight back into the
 * bound item. A delete tap stores the item on the hosting fragment and opens a confirmation dialog
 * there.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import app.ui.util.MessageBuilders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.fragment.ReleaseProductFragment;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

public class ReleaseProductAdapter extends BaseListAdapter {
    /**
     * Handed to every holder on bind; while it is null, delete taps do nothing.
     */
    public ViewHolder.DeleteListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, Object item) {
        // Items in this adapter's list have to be Team.DataEntity, or this cast throws.
        Team.DataEntity dataEntity = (Team.DataEntity) item;
        ViewHolder vh = (ViewHolder) holder;
        vh.initWith(dataEntity, listener);
    }

    public static class ViewHolder extends BaseViewHolder2
            implements RatingBar.OnRatingBarChangeListener {
        @BindView(R.id.sdv_image)
        public SimpleDraweeView sdvImage;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.rating)
        public RatingBar rating;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;

        public Team.DataEntity item;
        public DeleteListener listener;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_release_product);
            // Registered once per holder, so the same listener serves every item this row is later
            // bound to.
            rating.setOnRatingBarChangeListener(this);
        }

        /**
         * item is assigned before rating.setRating below, so any rating callback raised while
         * binding writes to this row's current item and not to the one shown before.
         */
        void initWith(Team.DataEntity item, DeleteListener listener) {
            this.item = item;
            this.listener = listener;
            DeepLinkUtils.loadImageWithRetry(sdvImage, item.getImage1());
            tvTitle.setText(item.getProduct());
            // Appending "" turns the score into a String before it is passed to setText.
            tvScore.setText(item.getTeam_avg_score() + "");
            // The text is "/ ฿" followed by whatever AppUtils.formatFloat returns for the team
            // price.
            tvPrice.setText(MessageBuilders.newBuilder("/ ฿")
                    .append(AppUtils.formatFloat(item.getTeam_price()))
                    .toString());
            rating.setRating(item.getMy_score());
            // Only a flag of exactly 1 shows the icon; 0 or any other value hides it and also
            // removes its space from the row.
            ivDelete.setVisibility(item.getDelBtnFlag() == 1 ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.iv_delete)
        public void onIvDeleteClicked() {
            // The listener has to be a ReleaseProductFragment, because its fields, strings and
            // child fragment manager are used directly.
            if (listener != null) {
                // The listener is the hosting fragment: remember the item and ask for confirmation
                ReleaseProductFragment fragment = (ReleaseProductFragment) listener;
                // The dialog is not given the item, so the fragment relies on selectedProduct to
                // know what to delete once the user confirms.
                fragment.selectedProduct = item;
                AlertDialogFragment.newInstance(fragment.getString(R.string.alert_confirm_to_delete), null,
                        fragment.getString(R.string.cancel), fragment.getString(R.string.delete))
                        .show(fragment.getChildFragmentManager(), "deleteProduct");
            }
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
            // The fromUser flag is not checked, so programmatic changes are stored as well as
            // taps.
            item.setMy_score(v);
        }

        /**
         * Has no methods; it only marks the object that acts as the host.
         */
        public interface DeleteListener {
        }
    }
}
