/*
 * Binds banner pages for a featured promotion module, one page per HomeModuleData.DataBean. Each
 * page shows a cover image sized to itemWidth and up to four product views filled from the bean's
 * teams. It then shows either a config-driven tag and discount label (promotion type 39) or an
 * optional extra image. onCreateHolder inflates the page and the holder looks its views up once.
 * onBindView resets every view on each bind because holders are reused, and it attaches
 * ModuleItemClickListener to the cover and extra image and HomeTeamClickListener to each product.
 */
package app.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Image;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;
import com.lannenix.lannenix.view.FlashSaleProductView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

public class FeaturedPromotionAdapter extends BannerAdapter<HomeModuleData.DataBean, FeaturedPromotionAdapter.FeaturedPromotionHolder> {

    public final String bgColor;
    public final int promotionType;
    public final HomeModuleItem moduleItem;
    public final String themeColor;
    /**
     * Cover width in pixels; it is truncated to int when applied, so 320.7f gives 320.
     */
    public final float itemWidth;

    public FeaturedPromotionAdapter(List<HomeModuleData.DataBean> datas, float itemWidth, int promotionType, String bgColor, String themeColor, HomeModuleItem moduleItem) {
        super(datas);
        this.itemWidth = itemWidth;
        this.promotionType = promotionType;
        this.bgColor = bgColor;
        this.themeColor = themeColor;
        this.moduleItem = moduleItem;
    }

    @Override
    public void onBindView(FeaturedPromotionHolder holder, HomeModuleData.DataBean data, int position, int size) {
        // One listener instance serves both the cover and, on non-39 pages, the extra image.
        ModuleItemClickListener clickListener = new ModuleItemClickListener(this, holder, data);
        holder.coverImage.getLayoutParams().width = (int) itemWidth;
        holder.coverImage.setImageUrl(data.getImg());
        holder.coverImage.setTextVisible(data.getFinished());
        holder.coverImage.setOnClickListener(clickListener);
        // getTeams() must not return null, or the loop bound throws NullPointerException.
        List<TeamEntity> teams = data.getTeams();
        // The loop runs over the card's teams, capped at the four product views.
        for (int i = 0; i < Math.min(teams.size(), holder.productViews.length); i++) {
            TeamEntity teamEntity = teams.get(i);
            holder.productViews[i].setVisibility(View.VISIBLE);
            holder.productViews[i].loadImage(teamEntity.getImage1());
            holder.productViews[i].setLabel(teamEntity.getTag_type(), teamEntity.getTag_img());
            holder.productViews[i].setImageUrl(teamEntity.getStatus());
            holder.productViews[i].setTeam(teamEntity.getSend_team());
            // At 1000 or above, team price is passed in the market-price slot too: team_price 1200
            // gives setPrice(unknown, 1200, 1200), while team_price 80 with market 100 gives
            // setPrice(unknown, 80, 100).
            if (teamEntity.getTeam_price() >= 1000.0f) {
                holder.productViews[i].setPrice(teamEntity.getUnknowPrice(), teamEntity.getTeam_price(), teamEntity.getTeam_price());
            } else {
                holder.productViews[i].setPrice(teamEntity.getUnknowPrice(), teamEntity.getTeam_price(), teamEntity.getMarket_price());
            }
            holder.productViews[i].setOnClickListener(new HomeTeamClickListener(this, holder, teamEntity, data));
        }
        // Slots past the team count lose their listener and become INVISIBLE, keeping their space.
        // With 2 teams, slots 2 and 3 are cleared, so a reused page shows no stale products.
        for (int i = Math.min(teams.size(), holder.productViews.length); i < holder.productViews.length; i++) {
            holder.productViews[i].setOnClickListener(null);
            holder.productViews[i].setVisibility(View.INVISIBLE);
        }
        // Type 39 is styled from the item's config; other types use the item's background and extra image
        if (this.promotionType == 39) {
            // For type 39, config must be non-null. Title, title colour, theme colour and discount
            // colour are used without a blank check, and Color.parseColor throws
            // IllegalArgumentException on an unparseable colour. Only bg_color is checked first.
            HomeModuleData.DataConfig config = data.getConfig();
            if (AppUtils.isNotBlank(config.getBg_color())) {
                holder.itemView.setBackgroundColor(Color.parseColor(config.getBg_color()));
            } else {
                // Clearing the background keeps a colour from a previously bound bean off this
                // reused page.
                holder.itemView.setBackground(null);
            }
            holder.tagView.setText(config.getTitle());
            holder.tagView.setTextColor(Color.parseColor(config.getTitle_color()));
            holder.tagView.setBackgroundColor(Color.parseColor(config.getTheme_color()));
            holder.discountView.setText(config.getDiscount_text());
            holder.discountView.setTextColor(Color.parseColor(config.getDiscount_color()));
            holder.tagView.setVisibility(View.VISIBLE);
            holder.discountView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            // Returning here skips the extra-image branch and its listener setup for type 39
            // pages.
            return;
        }
        if (AppUtils.isNotBlank(data.getBg_color())) {
            holder.itemView.setBackgroundColor(Color.parseColor(data.getBg_color()));
        } else {
            holder.itemView.setBackground(null);
        }
        // The extra image is optional; its ratio is applied before loading so the view is sized
        // before the image arrives.
        Image image = data.getOther_image();
        if (image != null) {
            holder.imageView.setAspectRatio(image.getRatio());
            DeepLinkUtils.loadImageWithRetry(holder.imageView, image.getImg());
            holder.imageView.setOnClickListener(clickListener);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.tagView.setVisibility(View.GONE);
        holder.discountView.setVisibility(View.GONE);
        holder.imageView.setVisibility(image != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public FeaturedPromotionHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FeaturedPromotionHolder(MessageBuilders.inflateView(parent, R.layout.item_featured_promotion, parent, false));
    }

    public static class FeaturedPromotionHolder extends RecyclerView.ViewHolder {
        public CoverSimpleDraweeView coverImage;
        public TextView discountView, tagView;
        public SimpleDraweeView imageView;
        public FlashSaleProductView[] productViews;

        /**
         * The product views go into the array in a fixed order (fspv_product, then 1, 2, 3), so
         * array index i in onBindView shows team i.
         */
        public FeaturedPromotionHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.csdv);
            tagView = itemView.findViewById(R.id.tv_tag);
            discountView = itemView.findViewById(R.id.tv_discount);
            imageView = itemView.findViewById(R.id.sdv_img);
            productViews = new FlashSaleProductView[]{
                    (FlashSaleProductView) itemView.findViewById(R.id.fspv_product),
                    (FlashSaleProductView) itemView.findViewById(R.id.fspv_product1),
                    (FlashSaleProductView) itemView.findViewById(R.id.fspv_product2),
                    (FlashSaleProductView) itemView.findViewById(R.id.fspv_product3)
            };
        }
    }
}
