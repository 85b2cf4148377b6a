/*
 * Shows the reward from an opened surprise box, passed as a SurpriseBoxBean under the
 * "surprise_box" argument. Once the view exists, onViewCreated switches on the reward's type
 * string. It inflates one matching layout into the root frame, binds that layout's views by hand
 * and sets the title and action button text. An unrecognised type hides the frame, title and
 * button and shows the bean's tips text instead. A static field tracks the shown instance between
 * show and dismiss.
 */
package com.lannenix.lannenix.newworld.dialog;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.display.AppUtils;
import app.imageload.glide.GlideRequestBuilder;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.DismissClickListener;
import app.ui.dialog.listener.SurpriseBoxOpenListener;
import app.ui.util.MessageBuilders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.SurpriseBoxBean;

/**
 * Only the close icon, title, root frame, tips container, tips text and action button come from
 * the main layout. The other view fields come from layouts inflated per type.
 */
public class SurpriseGiftBoxDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_top_title)
    public TextView tvTitle;
    //game ticket ---> tv_games_ticket_count
    public TextView tvGamesTicketCount;

    //coupon
    public TextView tvCouponTitle;
    /**
     * These coupon views are looked up only in the "relate_coupon" branch and stay null for other
     * types.
     */
    public TextView tvCouponContent;
    public TextView tvCondition;
    public ImageView ivBrand;
    public ImageView ivFreeGift;

    //lannenix point ---> tv_add_point
    public TextView tvAddPoint;

    //cash back
    public TextView tvAddCashBack;
    /**
     * Set only for the "cashback" type.
     */
    public TextView tvCashBackTips;

    //none ---> tv_tips
    @BindView(R.id.fl_root)
    public FrameLayout frameLayout;
    /**
     * Shown only for an unrecognised reward type, and hidden for the four known ones.
     */
    @BindView(R.id.cl_tips)
    public ConstraintLayout clTips;
    @BindView(R.id.tv_content)
    public TextView tvTips;

    //bottom ---> tv_go_buy
    @BindView(R.id.tv_go_buy)
    public TextView tvGoBuy;
    /**
     * Null when there are no arguments or no "surprise_box" entry. In that case onViewCreated
     * leaves the layout's default visibility and text.
     */
    public SurpriseBoxBean surpriseBox;

    /**
     * Assigned in show and cleared in onDismiss.
     */
    public static SurpriseGiftBoxDialogFragment instance;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_surprise_gift_box;
    }

    /**
     * The tag argument is dropped and null is passed instead.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, null);
        instance = SurpriseGiftBoxDialogFragment.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            surpriseBox = bundle.getParcelable("surprise_box");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        instance = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The width and height are set on the attributes object returned by the window, not
        // applied through setAttributes.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        tvTitle.getPaint().setFakeBoldText(true);
        tvGoBuy.getPaint().setFakeBoldText(true);
        // Visibility is first set for a known reward, and the default branch reverses all four
        // settings.
        if (surpriseBox != null) {
            frameLayout.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            clTips.setVisibility(View.GONE);
            tvGoBuy.setVisibility(View.VISIBLE);
            // Clearing the frame leaves exactly one content layout in it after the switch.
            frameLayout.removeAllViews();
            switch (surpriseBox.getType()) {
                // Each known type inflates its layout with a null parent, then adds it to the
                // frame and binds its views from that inflated view.
                case "luckdraw_times": { //显示游戏次数
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_surprise_gift_box_game_ticket, null);
                    tvGamesTicketCount = contentView.findViewById(R.id.tv_games_ticket_count);
                    // The count is shown as "x " followed by the times value, so 3 becomes "x 3".
                    tvGamesTicketCount.setText(MessageBuilders.newBuilder("x ").append(surpriseBox.getLuckdraw_times()).toString());
                    frameLayout.addView(contentView);
                    tvGoBuy.setText(R.string.surprise_box_play_game);
                    tvTitle.setText(R.string.surprise_box_get_game_time);
                    break;
                }
                // Coupon rewards also read getCoupon, which is dereferenced without a null check.
                case "relate_coupon": { //显示优惠卡券
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_surprise_gift_box_coupon, null);
                    ivBrand = contentView.findViewById(R.id.iv_brand);
                    tvCouponTitle = contentView.findViewById(R.id.tv_title);
                    tvCouponTitle.getPaint().setFakeBoldText(true);
                    tvCouponContent = contentView.findViewById(R.id.tv_content);
                    tvCouponContent.getPaint().setFakeBoldText(true);
                    tvCondition = contentView.findViewById(R.id.tv_condition);
                    ivFreeGift = contentView.findViewById(R.id.iv_free_gift);
                    frameLayout.addView(contentView);
                    tvGoBuy.setText(R.string.surprise_box_shop_now);
                    tvTitle.setText(R.string.surprise_box_coupon);
                    // The brand logo loads with 8dp rounded corners and a placeholder while it
                    // loads.
                    CouponModule coupon = surpriseBox.getCoupon();
                    ((GlideRequestBuilder) AppUtils.loadImage(AppUtils.getImageRequestManagerForContext(getContext()), coupon.getCoupon_logo())
                            .transform(new RoundedCorners(AppUtils.dpToPxRounded(getContext(), 8f))))
                            .setLoadPlaceholder()
                            .into(ivBrand);
                    tvCouponTitle.setText(coupon.getCoupon_title());
                    tvCondition.setText(coupon.getAvailText());
                    // The coupon type picks the main text. 0 is a baht amount, 1 is a percentage,
                    // 2 is free shipping and 3 is a free gift with an image, and any other type
                    // keeps the layout's text.
                    switch (coupon.getCoupon_type()) {
                        case 0: { //带有 ฿ 的数字
                            String content = MessageBuilders.newBuilder("฿").append(AppUtils.formatFloat(coupon.getMoney())).toString();
                            SpannableStringBuilder style = new SpannableStringBuilder(content);
                            style.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(getContext(), 20f)), 1, String.valueOf(coupon.getMoney()).length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvCouponContent.setText(style);
                            break;
                        }
                        case 1: { //百分比
                            // The formatted discount gets "% OFF" appended, and a 20sp span
                            // enlarges the leading part.
                            String content = AppUtils.formatFloat(coupon.getDiscount()) + "% OFF";
                            SpannableStringBuilder style = new SpannableStringBuilder(content);
                            style.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(getContext(), 20f)), 0, String.valueOf(coupon.getDiscount()).length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvCouponContent.setText(style);
                            break;
                        }
                        case 2: tvCouponContent.setText(R.string.free_shipping); //免邮
                            break;
                        // Only this case fills ivFreeGift, with the gift image at 4dp rounded
                        // corners, and makes it visible.
                        case 3: {
                            ((GlideRequestBuilder) AppUtils.loadImage(AppUtils.getImageRequestManagerForContext(getContext()), coupon.getTeamDetail().getImage1())
                                    .transform(new RoundedCorners(AppUtils.dpToPxRounded(getContext(), 4f))))
                                    .setLoadPlaceholder()
                                    .into(ivFreeGift);
                            tvCouponContent.setText(R.string.free_gift);
                            ivFreeGift.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    break;
                }
                // Both cashback values come from getCashback, which must be non-null for this
                // type.
                case "cashback": { //显示现金返钱
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_surprise_gift_box_cash_back, null);
                    tvCashBackTips = contentView.findViewById(R.id.tv_cash_back_tips);
                    tvAddCashBack = contentView.findViewById(R.id.tv_add_cash_back);
                    tvAddCashBack.getPaint().setFakeBoldText(true);
                    // Text is "+ ", then the formatted total, then " Cashback".
                    tvAddCashBack.setText(MessageBuilders.newBuilder("+ ").append(AppUtils.formatFloat(surpriseBox.getCashback().getTotal_cashback_money()))
                            .append(" Cashback").toString());
                    tvCashBackTips.setText(surpriseBox.getCashback().getCashback_expired_date_tip());
                    frameLayout.addView(contentView);
                    tvGoBuy.setText(R.string.surprise_box_check);
                    tvTitle.setText(R.string.surprise_box_get_cashback);
                    break;
                }
                case "lannenix_points": { //显示积分
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_surprise_gift_box_point, null);
                    tvAddPoint = contentView.findViewById(R.id.tv_add_point);
                    // A points value of 50 becomes "+ 50 Point".
                    tvAddPoint.setText(MessageBuilders.newBuilder("+ ").append(surpriseBox.getLannenix_points()).append(" Point").toString());
                    frameLayout.addView(contentView);
                    tvGoBuy.setText(R.string.surprise_box_redeem);
                    tvTitle.setText(R.string.surprise_box_get_lannenix_point);
                    break;
                }
                // Any other type string shows only the tips text, with no title and no action
                // button.
                default: {
                    frameLayout.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.GONE);
                    clTips.setVisibility(View.VISIBLE);
                    tvGoBuy.setVisibility(View.GONE);
                    tvTips.setText(surpriseBox.getTips());
                    break;
                }
            }
        }
        // The listeners are attached whether or not surpriseBox is null, and both are built with
        // this fragment.
        ivClose.setOnClickListener(new DismissClickListener(this));
        tvGoBuy.setOnClickListener(new SurpriseBoxOpenListener(SurpriseGiftBoxDialogFragment.this));
    }

}
