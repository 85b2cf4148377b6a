/*
 * Shows a full-screen dialog with a coupon granted by an invite or registration flow. newInstance
 * packs the invite type and the coupon into the arguments, and onCreate reads them back, so both
 * survive the fragment being recreated. onActivityCreated stretches the window and fills in the
 * title and one of two panels, an image panel or a text panel, chosen by coupon type. Both buttons
 * dismiss the dialog and finish the host when it is an InviteRegisterActivity. The OK button then
 * also opens the coupon list.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.ui.base.BaseDialogFragment;
import app.deeplink.DeepLinkUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.MyCouponActivity;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.newworld.activity.InviteRegisterActivity;

public class InviteRegisterDialog extends BaseDialogFragment {
    @BindView(R.id.ll_coupon_img)
    public LinearLayout llCouponImg;
    @BindView(R.id.ll_coupon_text)
    public LinearLayout llCouponText;
    @BindView(R.id.tv_invite_title)
    public TextView tvInviteTitle;

    @BindView(R.id.tv_coupon_text_money)
    public TextView tvTextMoney;
    @BindView(R.id.tv_coupon_text_remark)
    public TextView tvTextRemark;

    @BindView(R.id.sdv_coupon_img)
    public SimpleDraweeView sdvImg;
    @BindView(R.id.tv_coupon_img_remark)
    public TextView tvImgRemark;

    /**
     * 0 selects the new-user title; any other value selects the invite-user title.
     */
    public int inviteType;

    /**
     * onActivityCreated dereferences this without a check, so the dialog has to be built through
     * newInstance with a non-null coupon.
     */
    public CouponModule coupon;

    public static InviteRegisterDialog newInstance(int inviteType, CouponModule coupon) {
        InviteRegisterDialog dialog = new InviteRegisterDialog();

        Bundle args = new Bundle();
        args.putInt("key_type", inviteType);
        args.putParcelable("key_module", coupon);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invite_register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults: type 0 and a null coupon.
        Bundle args = getArguments();
        if (args != null) {
            inviteType = args.getInt("key_type");
            coupon = args.getParcelable("key_module");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);

            WindowManager.LayoutParams lp = window.getAttributes();
            // MATCH_PARENT in both directions makes the window cover the whole screen, with the
            // layout doing its own centring.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

        if (inviteType == 0) {
            tvInviteTitle.setText(R.string.invite_register_dialog_title_new_user);
        }
        else {
            tvInviteTitle.setText(R.string.invite_register_dialog_title_invite_user);
        }

        // Types 3 and 2 show the image panel, and types 1 and 0 the text panel; any other value
        // makes neither panel visible here and leaves the image and text views unset.
        switch (coupon.getCoupon_type()) {
            case 3:
                // product coupon: image and name of the linked product
                llCouponImg.setVisibility(View.VISIBLE);
                // Types 3 and 2 both require getTeamDetail() to be non-null, since its image and,
                // for type 3, its product name are read directly.
                DeepLinkUtils.loadImageWithRetry(
                        sdvImg,
                        coupon.getTeamDetail().getImage1());
                tvImgRemark.setText(coupon.getTeamDetail().getProduct());
                break;
            case 2:
                // free shipping coupon shown with the linked product's image
                llCouponImg.setVisibility(View.VISIBLE);
                DeepLinkUtils.loadImageWithRetry(
                        sdvImg,
                        coupon.getTeamDetail().getImage1());
                tvImgRemark.setText(R.string.free_shipping);
                break;
            case 1:
                // percentage discount, the trailing "off" drawn smaller
                llCouponText.setVisibility(View.VISIBLE);
                // With formatFloat yielding "15", the text is "15% off", seven characters long.
                SpannableStringBuilder cutBuilder = new SpannableStringBuilder(AppUtils.formatFloat(coupon.getDiscount()) + "% off");
                // The span runs from length minus 3 to length, which for "15% off" is indices 4 to
                // 7, the word "off", shrunk to 14sp converted to pixels.
                cutBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(getContext(), 14.0F)), cutBuilder.length() - 3, cutBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTextMoney.setText(cutBuilder);
                tvTextRemark.setText(coupon.getAvailText());
                break;
            case 0:
                // fixed amount, the leading currency sign drawn smaller
                llCouponText.setVisibility(View.VISIBLE);
                // The fixed one-character prefix is what the span below targets at index 0.
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(new StringBuilder("\u0e3f")
                        .append(AppUtils.formatFloat(coupon.getMoney())).toString());
                // With money formatted as "50", the text has three characters, and only index 0,
                // the prefix, is drawn at 14sp.
                spannableBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.spToPxInt(getContext(), 14.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTextMoney.setText(spannableBuilder);
                tvTextRemark.setText(coupon.getAvailText());
                break;
        }
    }

    @OnClick(R.id.ic_back)
    public void onBack() {
        // The host activity is finished only when it is an InviteRegisterActivity; under any other
        // host just the dialog goes away.
        dismiss();
        Activity activity = getActivity();
        if (activity instanceof InviteRegisterActivity) {
            activity.finish();
        }
    }

    @OnClick(R.id.btn_coupon_ok)
    public void onTextOK() {
        dismiss();
        Activity activity = getActivity();
        if (activity instanceof InviteRegisterActivity) {
            activity.finish();
        }
        // The coupon list is started even when the host was just told to finish, so the user lands
        // on it.
        startActivity(new Intent(getActivity(), MyCouponActivity.class));
    }
}
