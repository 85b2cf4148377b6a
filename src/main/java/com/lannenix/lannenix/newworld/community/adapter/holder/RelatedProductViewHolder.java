/*
 * Shows one product in a related-products list with image, name, score, price and review count,
 * and greys the name by a flag. The constructor fixes which score field the holder shows, so the
 * adapter chooses it once per holder, not per bind. bindData keeps the product and listener, so a
 * tap on the row can report them.
 */
package com.lannenix.lannenix.newworld.community.adapter.holder;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;

public class RelatedProductViewHolder extends BaseListAdapter.BaseViewHolder2 {

    @BindView(R.id.sdv_image)
    public SimpleDraweeView sdvImage;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_score)
    public TextView tvScore;

    @BindView(R.id.tv_price)
    public TextView tvPrice;

    @BindView(R.id.tv_reviews_count)
    public TextView tvReviewsCount;

    public RelatedProductClickListener listener;

    public Team.DataEntity product;

    /**
     * Set only in the constructor. True shows getTeam_avg_score and false shows getTeam_score.
     */
    public boolean useAverageScore;

    public RelatedProductViewHolder(ViewGroup parent, boolean useAverageScore) {
        super(parent, R.layout.item_related_product);

        this.useAverageScore = useAverageScore;
    }

    public void bindData(Team.DataEntity product, RelatedProductClickListener listener) {
        this.product = product;
        this.listener = listener;

        DeepLinkUtils.loadImageWithRetry(sdvImage, product.getImage1());
        tvTitle.setText(product.getProduct());

        float score = useAverageScore ? product.getTeam_avg_score() : product.getTeam_score();
        // A float turned into a string by concatenation always keeps a decimal point: 4.5f shows
        // "4.5" and 4f shows "4.0".
        tvScore.setText(score + "");

        // The price follows a slash and a fixed symbol. How the number itself looks is left to
        // AppUtils.formatFloat.
        StringBuilder sb = new StringBuilder("/ \u0e3f")
                .append(AppUtils.formatFloat(product.getTeam_price()));
        tvPrice.setText(sb.toString());

        Resources res = itemView.getResources();
        tvReviewsCount.setText(String.format(res.getString(R.string.community_reviews_count), product.getExp_count()));

        // Only 1 selects text_gray_500, and any other value selects text_gray_800. Both branches
        // set a color, so a recycled row never keeps the previous product's color.
        if (product.getIs_added() == 1) {
            tvTitle.setTextColor(itemView.getResources().getColor(R.color.text_gray_500));
        } else {
            tvTitle.setTextColor(itemView.getResources().getColor(R.color.text_gray_800));
        }
    }

    /**
     * The whole row is the only tap target, and the tap reports the bound product.
     */
    @OnClick(R.id.rl_root)
    public void onRlRootClicked() {
        if (listener != null) {
            listener.onProductClick(this, product);
        }
    }

    public interface RelatedProductClickListener {
        void onProductClick(RelatedProductViewHolder viewHolder, Team.DataEntity product);
    }
}
