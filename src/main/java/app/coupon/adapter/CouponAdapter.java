/*
 * Binds each row of the coupon fragment's list. convert casts the item to a coupon, fills in logo,
 * value, status and the expandable details, then attaches click listeners that call back into the
 * fragment. Per-row state such as the expand flag lives in the coupon itself, so a reused holder
 * is redrawn from the model on every bind. Each visibility flag is set on both branches because
 * holders are recycled, and a view left visible by an earlier coupon would otherwise show through.
 */
package app.coupon.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import app.ui.toast.LanguageChecker;
import app.ui.util.MessageBuilders;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.fragment.myCoupon.MyCouponFrag;

import java.util.List;

public class CouponAdapter extends CommonRecyclerAdapter {

    /**
     * Owning fragment; the listeners created here read its activity and call startActivity on it.
     */
    public final MyCouponFrag fragment;

    /**
     * Passes context, row layout and item list to the base adapter; convert casts every item to
     * CouponModule, so the list must hold only coupons.
     */
    public CouponAdapter(MyCouponFrag fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, Object object) {
        // Any other item type here throws ClassCastException.
        CouponModule coupon = (CouponModule) object;
        TextView typeTv = (TextView) holder.getView(R.id.tv_coupon_type);
        // freeGiftVisible starts false so that only the free-gift branch turns it on; the other
        // three flags are assigned on every path before they are read.
        boolean freeGiftVisible = false, logoVisible, shopNowVisible, waterMarkVisible;
        // Logo and title are shown together only when a logo URL is present; a null or empty URL
        // hides both.
        if (!TextUtils.isEmpty(coupon.getCoupon_logo())) {
            DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_coupon_img),
                    coupon.getCoupon_logo());
            holder.setText(R.id.tv_coupon_name, coupon.getCoupon_title());
            logoVisible = true;
        } else {
            logoVisible = false;
        }
        holder.setVisible(R.id.sdv_coupon_img, logoVisible);
        holder.setVisible(R.id.tv_coupon_name, logoVisible);
        fragment.getResources();

        typeTv.getPaint().setFakeBoldText(true);
        // Type 0 shows a money amount, 1 a percentage, 2 free-shipping text, and 3 free-gift text
        // plus an image; any other value leaves the text and size the recycled holder already had.
        switch (coupon.getCoupon_type()) {
            case 0:
                typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // The currency sign is placed first so that the span below can target index 0.
                String str = MessageBuilders.newBuilder("฿")
                        .append(AppUtils.formatFloat(coupon.getMoney())).toString();
                SpannableStringBuilder b = new SpannableStringBuilder(str);
                // Only the first character, the sign, shrinks to 14sp against the 24sp body: for a
                // money value formatted as "50" the text is "฿50" and the span covers just "฿".
                b.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(fragment.activity, 14)),
                        0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                typeTv.setText(b);
                break;
            case 1:
                typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                String percent = AppUtils.formatFloat(coupon.getDiscount()) + "% OFF";
                SpannableStringBuilder builder = new SpannableStringBuilder(percent);
                // The span covers the last five characters, "% OFF". For a discount formatted as
                // "20" the text is "20% OFF" (length 7), so the span runs from 2 to 7 and the
                // number stays at 24sp.
                builder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(fragment.activity, 14)),
                        builder.length() - 5, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                typeTv.setText(builder);
                break;
            case 3:
                freeGiftVisible = true;
                typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                typeTv.setText(R.string.free_gift);
                // The gift image comes from the coupon's team detail, so type 3 coupons need a
                // non-null getTeamDetail.
                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_coupon_free_gift),
                        coupon.getTeamDetail().getImage1());
                break;
            case 2:
                typeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                typeTv.setText(R.string.free_shipping);
                break;
        }
        holder.setVisible(R.id.sdv_coupon_free_gift, freeGiftVisible);
        // The gift click handler is attached only when the gift image is shown.
        if (freeGiftVisible)
            holder.setOnClickListener(R.id.sdv_coupon_free_gift, new CouponTeamDetailClickListener(this, coupon));

        // Status -3 and status 2 show a localized watermark and hide the action button, status 1
        // shows the button, and any other value shows neither.
        switch (coupon.getNowStatus()) {
            case -3:
                // The watermark is chosen by the app's default language; any value other than "zh"
                // or "en" falls back to the _th drawable.
                switch (LanguageChecker.defaultLanguage) {
                    case "zh":
                        holder.setImageRes(R.id.iv_coupon_water_mark, R.drawable.ic_coupon_expired_zh);
                        break;
                    case "en":
                        holder.setImageRes(R.id.iv_coupon_water_mark, R.drawable.ic_coupon_expired_en);
                        break;
                    default:
                        holder.setImageRes(R.id.iv_coupon_water_mark, R.drawable.ic_coupon_expired_th);
                        break;
                }
                waterMarkVisible = true;
                shopNowVisible = false;
                break;
            case 1:
                // A canUse of 1 labels the button shop_now, and any other value labels it
                // go_to_see; the button stays visible either way.
                if (coupon.getCanUse() == 1) {
                    holder.setTextRes(R.id.tv_coupon_shop_now, R.string.shop_now);
                } else {
                    holder.setTextRes(R.id.tv_coupon_shop_now, R.string.go_to_see);
                }
                shopNowVisible = true;
                waterMarkVisible = false;
                break;
            case 2:
                switch (LanguageChecker.defaultLanguage) {
                    case "zh":
                        holder.setImageRes(R.id.iv_coupon_water_mark, R.drawable.ic_coupon_used_zh);
                        break;
                    case "en":
                        holder.setImageRes(R.id.iv_coupon_water_mark, R.drawable.ic_coupon_used_en);
                        break;
                    default:
                        holder.setImageRes(R.id.iv_coupon_water_mark, R.drawable.ic_coupon_used_th);
                        break;
                }
                shopNowVisible = false;
                waterMarkVisible = true;
                break;
            default:
                shopNowVisible = waterMarkVisible = false;
                break;
        }
        holder.setVisible(R.id.iv_coupon_water_mark, waterMarkVisible);
        holder.setVisible(R.id.tv_coupon_shop_now, shopNowVisible);
        holder.setText(R.id.tv_coupon_content, coupon.getAvailText());
        //展开状态
        if (coupon.getExpand() == 1) {
            holder.setVisible(R.id.tv_coupon_platform, true);
            holder.setVisible(R.id.tv_coupon_limitation, true);
            holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_up);
        } else {
            holder.setVisible(R.id.tv_coupon_platform, false);
            holder.setVisible(R.id.tv_coupon_limitation, false);
            holder.setImageRes(R.id.iv_coupon_more, R.drawable.ic_coupon_down);
        }
        holder.setText(R.id.tv_coupon_time, coupon.getPeriodText());
        holder.setText(R.id.tv_coupon_platform, coupon.getPlatform_text());
        holder.setText(R.id.tv_coupon_limitation, coupon.getDesc());
        // The multi-use line is hidden when its text is null or empty.
        if (!TextUtils.isEmpty(coupon.getMulti_use_text())) {
            holder.setText(R.id.tv_coupon_superposition, coupon.getMulti_use_text());
            holder.setVisible(R.id.tv_coupon_superposition, true);
        } else {
            holder.setVisible(R.id.tv_coupon_superposition, false);
        }
        // One listener instance is shared by the time, arrow, platform and limitation views, so
        // tapping any of them toggles the same coupon.
        CouponExpandClickListener expandClickListener = new CouponExpandClickListener(coupon, holder);
        holder.setOnClickListener(R.id.tv_coupon_time, expandClickListener);
        holder.setOnClickListener(R.id.iv_coupon_more, expandClickListener);
        holder.setOnClickListener(R.id.tv_coupon_platform, expandClickListener);
        holder.setOnClickListener(R.id.tv_coupon_limitation, expandClickListener);
        // The use listener is attached even when the button is hidden.
        holder.setOnClickListener(R.id.tv_coupon_shop_now, new CouponUseClickListener(this, coupon));
    }
}
