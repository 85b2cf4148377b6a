/*
 * Binds product-team entities into grid cards and opens their detail screen. The two bind methods
 * run the same steps on two holder types: hide the card for a null entity, size the image when
 * column is 101, load the image and its tags, then pick one of three price formats and fill the
 * market-price, secondary and status views from the same entity. Column 15 switches the price to
 * the unknown-price text, leaves the secondary view untouched and shows the status image only for
 * normal flash deals. The two set*Text helpers resize parts of a price string with absolute pixel
 * spans.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.ProductDetailAcy;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.identify.TextSizeSpToPx;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.entity.AnalyticsProduct;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.util.MessageBuilders;

public class TeamCardBinder {
    /**
     * Computed once at class load from LannenixApplication.localizedContext, which must already be
     * set by then: half of the screen width left after subtracting dpToPx(18). E.g. a width of
     * 1080 px with dpToPx(18) at 54 gives (1080 - 54) / 2 = 513.
     */
    public static final int cardSize = (int) ((AppUtils.getScreenWidth(LannenixApplication.localizedContext) - AppUtils.dpToPx(LannenixApplication.localizedContext, 18)) / 2);
    public static final int cardMargin = (int) AppUtils.dpToPx(LannenixApplication.localizedContext, 1);
    /**
     * These sizes are handed to AbsoluteSizeSpan, which reads its int argument as pixels, not sp.
     */
    public static final int priceTextSize = TextSizeSpToPx.TWELVE_SP;
    public static final int marketPriceTextSize = priceTextSize;
    public static final int currencyTextSize = TextSizeSpToPx.FIVE_SP;

    /**
     * Logs the select-item event before starting ProductDetailAcy, and the intent carries only the
     * entity id under the "id" extra.
     */
    public static void openProductDetail(Context context, TeamEntity teamEntity, String eventName) {
        AppUtils.logSelectItem(context, eventName,
                new AnalyticsProduct(MessageBuilders.appendTeamId(teamEntity, new StringBuilder(), ""), teamEntity.getProduct(), teamEntity.getBrand_name(), teamEntity.getTeam_price(), 1));
        Intent intent = new Intent(context, ProductDetailAcy.class);
        intent.putExtra("id", teamEntity.getId());
        context.startActivity(intent);
    }

    /**
     * Works on the holder's views by the given ids; tcPnTsv is read only when column is not 15.
     * Because holders are reused, each branch sets visibility both ways rather than only hiding.
     */
    public static void bindTeamCard(int column, BaseViewHolder holder, TeamEntity teamEntity, int tcImgSdv, int tcNameTsv, int tcDiamondTsv, int tcPsTsv, int tcPnTsv, int tcPocketIbtn) {
        if (teamEntity == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Restores the visibility that a null entity may have removed on this reused holder.
        holder.itemView.setVisibility(View.VISIBLE);
        ProductSimpleDraweeView image = holder.getView(tcImgSdv);
        // Column 101 forces a square image of cardSize with margins on every side but the bottom.
        if (column == 101) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardSize, cardSize);
            params.setMargins(cardMargin, cardMargin, cardMargin, 0);
            image.setLayoutParams(params);
        }
        String imgUrl = teamEntity.getImage1();
        DeepLinkUtils.loadImageWithRetry(image.sdv, imgUrl);
        image.setTagImage(teamEntity.getTag_type(), teamEntity.getTag_img());
        image.setSoldOutTag(teamEntity.getStatus());
        image.setFreeGetTeam(teamEntity.getSend_team());
        holder.setText(tcNameTsv, teamEntity.getProduct());
        TextView teamPrice = holder.getView(tcDiamondTsv);
        TextView tvPs = holder.getView(tcPsTsv);
        boolean showFreeTeam;
        StringBuilder priceTxtSb = new StringBuilder();
        // Branch order sets precedence: a column-15 card with a non-blank unknown price wins even
        // when a score exists; otherwise a positive score shows points plus price at 12.5 sp and
        // sets showFreeTeam; any other card shows the team price, e.g. "฿ 99".
        if (column == 15 && AppUtils.isNotBlank(teamEntity.getUnknowPrice())) {
            teamPrice.setTextSize(16);
            String strPrice = "฿ " + teamEntity.getUnknowPrice();
            // currencyTextSize is passed as spForText, so the sign takes priceTextSize and the
            // blank after it takes currencyTextSize.
            setPriceText(teamPrice, strPrice, currencyTextSize, priceTextSize);
            showFreeTeam = false;
        } else if (teamEntity.getScore() > 0) {
            teamPrice.setTextSize(12.5f);
            teamPrice.setText("Point: " + teamEntity.getScore() + " + ฿" + AppUtils.formatFloat(teamEntity.getTeam_price()));
            showFreeTeam = true;
        } else {
            teamPrice.setTextSize(16);
            priceTxtSb.append("฿").append(" ").append(AppUtils.formatFloat(teamEntity.getTeam_price()));
            String strPrice = priceTxtSb.toString();
            setPriceText(teamPrice, strPrice, currencyTextSize, priceTextSize);
            showFreeTeam = false;
        }
        // The market price is hidden for point cards and whenever it does not exceed the team
        // price; e.g. team 99 and market 150 shows " ฿ 150 ", whose padding blanks
        // setMarketPriceText sizes.
        if (teamEntity.getScore() > 0 || teamEntity.getTeam_price() >= teamEntity.getMarket_price()) {
            tvPs.setVisibility(View.GONE);
        } else {
            tvPs.setVisibility(View.VISIBLE);
            StringBuilder marketPriceTxtSb = new StringBuilder();
            marketPriceTxtSb.append(" ").append("฿").append(" ").append(AppUtils.formatFloat(teamEntity.getMarket_price())).append(" ");
            String strMarketPrice = marketPriceTxtSb.toString();
            setMarketPriceText(tvPs, strMarketPrice, currencyTextSize, marketPriceTextSize);
        }
        TextView tvPn;
        // Secondary line precedence: struck-through market price for point cards, then the star
        // rating when comments exist, then the sold count when show_sold_number is 1, else hidden.
        if (column != 15) {
            tvPn = holder.getView(tcPnTsv);
            if (showFreeTeam) {
                tvPn.setVisibility(View.VISIBLE);
                String strMarketPrice = "฿" + AppUtils.formatFloat(teamEntity.getMarket_price());
                tvPn.setText(DeepLinkUtils.createStrikethroughSpannable(strMarketPrice, 0, strMarketPrice.length()));
            } else if (teamEntity.getCommentCount() > 0) {
                tvPn.setVisibility(View.VISIBLE);
                tvPn.setText(teamEntity.getStar() + "/" + "5.0" + " (" + teamEntity.getCommentCount() + " " + AppUtils.getStringById(R.string.review) + ")");
            } else if (teamEntity.getShow_sold_number() == 1) {
                tvPn.setVisibility(View.VISIBLE);
                tvPn.setText(teamEntity.getSold_number() + " " + AppUtils.getStringById(R.string.bought));
            } else {
                tvPn.setVisibility(View.GONE);
            }
        }
        ImageView status = holder.getView(tcPocketIbtn);
        // getStatus() must be non-null here, since equals is called on it. Column 15 hides the
        // icon first so a reused view shows it only for a normal flash deal; other columns leave
        // visibility alone and swap the cart icon for the arrival-notice icon when status is not
        // normal.
        if (column == 15) {
            status.setVisibility(View.GONE);
            if (teamEntity.getStatus().equals("normal") && teamEntity.getFlash_deal_status() == 1) {
                status.setVisibility(View.VISIBLE);
            }
        } else {
            if (teamEntity.getStatus().equals("normal")) {
                status.setImageResource(R.mipmap.add_to_cart_circle);
            } else {
                status.setImageResource(R.mipmap.icon_arrival_notice);
            }
        }
    }

    /**
     * Same flow as bindTeamCard for the app's own ViewHolder, whose getView results need casts.
     * The column-101 image is cardSize minus both side margins, e.g. 513 - 2 × 3 = 507 if
     * cardMargin is 3, with the first two corner radii set to dpToPx(8) and the other two zero.
     */
    public static void bindTeamCardRounded(int column, ViewHolder holder, TeamEntity teamEntity, int tcImgSdv, int tcNameTsv, int tcDiamondTsv, int tcPsTsv, int tcPnTsv, int tcPocketIbtn) {
        if (teamEntity == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        ProductSimpleDraweeView image = (ProductSimpleDraweeView) holder.getView(tcImgSdv);
        if (column == 101) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cardSize - cardMargin * 2, cardSize - cardMargin * 2);
            params.setMargins(cardMargin, cardMargin, cardMargin, 0);
            image.setLayoutParams(params);
            image.setCornerRadii(AppUtils.dpToPx(LannenixApplication.localizedContext, 8.0f), AppUtils.dpToPx(LannenixApplication.localizedContext, 8.0f), 0, 0);
        }
        String imgUrl = teamEntity.getImage1();
        DeepLinkUtils.loadImageWithRetry(image.sdv, imgUrl);
        image.setTagImage(teamEntity.getTag_type(), teamEntity.getTag_img());
        image.setSoldOutTag(teamEntity.getStatus());
        image.setFreeGetTeam(teamEntity.getSend_team());
        String title = teamEntity.getProduct();
        ((TextView) holder.getView(tcNameTsv)).setText(title);
        TextView teamPrice = (TextView) holder.getView(tcDiamondTsv);
        TextView tvPs = (TextView) holder.getView(tcPsTsv);
        boolean showFreeTeam;
        StringBuilder priceTxtSb = new StringBuilder();
        if (column == 15 && AppUtils.isNotBlank(teamEntity.getUnknowPrice())) {
            teamPrice.setTextSize(16);
            String strPrice = "฿ " + teamEntity.getUnknowPrice();
            setPriceText(teamPrice, strPrice, currencyTextSize, priceTextSize);
            showFreeTeam = false;
        } else if (teamEntity.getScore() > 0) {
            teamPrice.setTextSize(12.5f);
            teamPrice.setText("Point: " + teamEntity.getScore() + " + ฿" + AppUtils.formatFloat(teamEntity.getTeam_price()));
            showFreeTeam = true;
        } else {
            teamPrice.setTextSize(16);
            priceTxtSb.append("฿").append(" ").append(AppUtils.formatFloat(teamEntity.getTeam_price()));
            String strPrice = priceTxtSb.toString();
            setPriceText(teamPrice, strPrice, currencyTextSize, priceTextSize);
            showFreeTeam = false;
        }
        if (teamEntity.getScore() > 0 || teamEntity.getTeam_price() >= teamEntity.getMarket_price()) {
            tvPs.setVisibility(View.GONE);
        } else {
            tvPs.setVisibility(View.VISIBLE);
            StringBuilder marketPriceTxtSb = new StringBuilder();
            marketPriceTxtSb.append(" ").append("฿").append(" ").append(AppUtils.formatFloat(teamEntity.getMarket_price())).append(" ");
            String strMarketPrice = marketPriceTxtSb.toString();
            setMarketPriceText(tvPs, strMarketPrice, currencyTextSize, marketPriceTextSize);
        }
        TextView tvPn;
        if (column != 15) {
            tvPn = (TextView) holder.getView(tcPnTsv);
            if (showFreeTeam) {
                tvPn.setVisibility(View.VISIBLE);
                String strMarketPrice = "฿" + AppUtils.formatFloat(teamEntity.getMarket_price());
                tvPn.setText(DeepLinkUtils.createStrikethroughSpannable(strMarketPrice, 0, strMarketPrice.length()));
            } else if (teamEntity.getCommentCount() > 0) {
                tvPn.setVisibility(View.VISIBLE);
                tvPn.setText(teamEntity.getStar() + "/" + "5.0" + " (" + teamEntity.getCommentCount() + " " + AppUtils.getStringById(R.string.review) + ")");
            } else if (teamEntity.getShow_sold_number() == 1) {
                tvPn.setVisibility(View.VISIBLE);
                tvPn.setText(teamEntity.getSold_number() + " " + AppUtils.getStringById(R.string.bought));
            } else {
                tvPn.setVisibility(View.GONE);
            }
        }
        ImageView status = (ImageView) holder.getView(tcPocketIbtn);
        if (column == 15) {
            status.setVisibility(View.GONE);
            if (teamEntity.getStatus().equals("normal") && teamEntity.getFlash_deal_status() == 1) {
                status.setVisibility(View.VISIBLE);
            }
        } else {
            if (teamEntity.getStatus().equals("normal")) {
                status.setImageResource(R.mipmap.add_to_cart_circle);
            } else {
                status.setImageResource(R.mipmap.icon_arrival_notice);
            }
        }
    }

    // Sizes the leading blank, the currency sign, the character after it and the trailing blank.
    public static void setMarketPriceText(TextView tv, String bountyStr, int spForText, int spForMoneySymbol) {
        // Expects the layout " ฿ X ": a missing sign makes indexOf return -1, which setSpan
        // rejects. For " ฿ 150 " (length 7) the spans cover 0–1, 1–2, 2–3 and 6–7. Callers pass
        // currencyTextSize as spForText and marketPriceTextSize as spForMoneySymbol, so the sign
        // gets marketPriceTextSize and the three blanks currencyTextSize.
        int indexOfMoney = bountyStr.indexOf("฿");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bountyStr);
        AbsoluteSizeSpan spBlank = new AbsoluteSizeSpan(spForText);
        spannableStringBuilder.setSpan(spBlank, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spMark = new AbsoluteSizeSpan(spForMoneySymbol);
        spannableStringBuilder.setSpan(spMark, indexOfMoney, indexOfMoney + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spMarkAfter = new AbsoluteSizeSpan(spForText);
        spannableStringBuilder.setSpan(spMarkAfter, indexOfMoney + 1, indexOfMoney + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spForTextLast = new AbsoluteSizeSpan(spForText);
        spannableStringBuilder.setSpan(spForTextLast, bountyStr.length() - 1, bountyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }

    // Sizes the currency sign and the character after it.
    public static void setPriceText(TextView tv, String bountyStr, int spForText, int spForPriceSymbol) {
        // For "฿ 99" the sign gets spForPriceSymbol over 0–1 and the blank gets spForText over
        // 1–2; the digits keep the view's own text size. The sign must occur and be followed by at
        // least one character, or setSpan throws.
        int indexOfMoney = bountyStr.indexOf("฿");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bountyStr);
        AbsoluteSizeSpan spMark = new AbsoluteSizeSpan(spForPriceSymbol);
        spannableStringBuilder.setSpan(spMark, indexOfMoney, indexOfMoney + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan spMarkAfter = new AbsoluteSizeSpan(spForText);
        spannableStringBuilder.setSpan(spMarkAfter, indexOfMoney + 1, indexOfMoney + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }
}
