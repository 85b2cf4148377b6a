/*
 * Lets the user pick a coupon, the recommended coupon, or a promo code for an order, and returns
 * the result to the caller. The caller's request params and current coupon data arrive as intent
 * extras. Each choice goes through applyCoupon, which stores the choice in params and re-queries
 * orderconfirm13.php. A successful reply replaces couponData and either closes the screen right
 * away (promo code) or refreshes the list and tip. Confirm or a successful promo code returns
 * couponData under "data" with RESULT_OK.
 */
package com.lannenix.lannenix.newworld.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.ui.base.BaseActivity;
import app.survey.decor.LinearItemDecoration;
import app.ui.toast.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.newworld.adapter.ConfirmCouponAdapter;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;

import java.util.Map;

import okhttp3.Call;

public class UseCouponOrPromoCodeActivity extends BaseActivity
        implements ConfirmCouponAdapter.ViewHolder.CouponItemListener {
    @BindView(R.id.tv_promotional_code) public TextView tvPromotionalCode;
    @BindView(R.id.et_promotional_code) public EditText etPromotionalCode;
    @BindView(R.id.iv_use_recommend_coupon) public ImageView ivUseRecommendCoupon;
    @BindView(R.id.ll_use_recommend_coupon) public LinearLayout llUseRecommendCoupon;
    @BindView(R.id.tv_selected_coupon) public TextView tvSelectedCoupon;
    @BindView(R.id.ll_info) public LinearLayout llInfo;
    @BindView(R.id.tv_use_coupon) public TextView tvUseCoupon;
    @BindView(R.id.ll_use_coupon) public LinearLayout llUseCoupon;
    @BindView(R.id.rv) public RecyclerView rv;

    /**
     * The caller's request parameters; applyCoupon overwrites promo_code, coupon_cid and
     * select_best_coupon in this map, so later requests carry the latest values.
     */
    public Map<String, String> params;
    /**
     * Starts as the caller's data and is replaced on each successful reply; confirm returns
     * whatever it holds.
     */
    public OrderConfirm.DataEntity couponData;

    public ConfirmCouponAdapter adapter;

    @Override public int getLayoutId() {
        return R.layout.activity_use_copon_or_promo_code;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        params = (Map<String, String>) intent.getSerializableExtra("params");
        couponData = intent.getParcelableExtra("data");

        SpannableString ss = new SpannableString(getString(R.string.promotional_code));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(AppUtils.spToPxInt(UseCouponOrPromoCodeActivity.this, 12));
        // Only the first character (range 0 to 1) is set to 12sp, converted to pixels.
        ss.setSpan(ass, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPromotionalCode.setText(ss);

        // With no coupons the coupon section is hidden and onCreate returns early, so the adapter
        // is never created.
        if (couponData.getMycoupons() == null || couponData.getMycoupons().size() <= 0) {
            llUseCoupon.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            llInfo.setVisibility(View.GONE);
            return;
        }

        SpannableString ss2 = new SpannableString(getString(R.string.use_coupon));
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(AppUtils.spToPxInt(UseCouponOrPromoCodeActivity.this, 12));
        ss2.setSpan(ass2, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvUseCoupon.setText(ss2);

        // The recommended-coupon row appears only when the available count is above 0, and its
        // icon is selected when is_best_coupon is above 0.
        llUseRecommendCoupon.setVisibility(couponData.getAvailCouponCount() > 0 ? View.VISIBLE : View.GONE);
        ivUseRecommendCoupon.setSelected(couponData.getIs_best_coupon() > 0);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Passes -10dp converted to pixels to the item decoration.
        rv.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(this, -10)));
        adapter = new ConfirmCouponAdapter();
        adapter.itemListener = this;
        adapter.items = couponData.getMycoupons();
        rv.setAdapter(adapter);

        if (!TextUtils.isEmpty(couponData.getCoupon_used_tip())) {
            // The tip text is parsed as HTML, so its markup is applied as styling.
            tvSelectedCoupon.setText(Html.fromHtml(couponData.getCoupon_used_tip()));
            tvSelectedCoupon.setVisibility(View.VISIBLE);
        } else {
            tvSelectedCoupon.setVisibility(View.GONE);
        }

        llUseCoupon.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.VISIBLE);
    }

    @Override public void onResume() {
        super.onResume();
        AppUtils.logScreenView(UseCouponOrPromoCodeActivity.this, this, "Use Coupon");
    }

    @OnClick(R.id.iv_back) public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_use_recommend_coupon) public void onLlUseRecommendCouponClicked() {
        // Toggles the recommendation: a selected icon sends 0 and an unselected one sends 1. Both
        // the promo code and the coupon id are sent empty.
        applyCoupon("", "", ivUseRecommendCoupon.isSelected() ? 0 : 1);
    }

    @OnClick(R.id.tv_use_promotional_code) public void onTvUsePromotionalCodeClicked() {
        if (!TextUtils.isEmpty(etPromotionalCode.getText())) {
            // Only a non-empty code is sent, with an empty coupon id and select_best_coupon set to
            // 0.
            applyCoupon(etPromotionalCode.getText().toString(), "", 0);
        } else {
            ToastUtils.showToast(UseCouponOrPromoCodeActivity.this, R.string.enter_promotion_code);
        }
    }

    @OnClick(R.id.tv_confirm) public void onTvConfirmClicked() {
        Intent intent = new Intent();
        intent.putExtra("data", couponData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Updates params and then sends a GET with them; the UI changes happen in the callbacks, on
     * the success or failure reply.
     */
    public final void applyCoupon(String promoCode, String couponCid, int selectBestCoupon) {
        params.put("promo_code", promoCode);
        params.put("coupon_cid", couponCid);
        // The int is turned into text, so for example 1 becomes "1".
        params.put("select_best_coupon", selectBestCoupon + "");

        LoadingDialogFragment loadingDialog = showLoading();
        DeepLinkUtils.sendGetWithParams("orderconfirm13.php"
                , params, loadingDialog, new JsonCallback<OrderConfirm>(OrderConfirm.class, UseCouponOrPromoCodeActivity.this, this) {
                    @Override public void onFail(Call call, Exception e) {
                        dismissLoading();
                        ToastUtils.showToast(UseCouponOrPromoCodeActivity.this
                                , R.string.toast_internet_error);
                    }

                    @Override public void onSuccess(OrderConfirm data) {
                        dismissLoading();
                        // A null reply ends here after dismissing the loading dialog, with no
                        // message.
                        if (data == null) {
                            return;
                        }

                        if (AppUtils.isStringEqual(data.getResult(), "success")) {
                            couponData = data.getData();
                            // A non-empty promo code means the code was accepted, so the result is
                            // returned at once. The return also skips the message dialog below.
                            if (!TextUtils.isEmpty(promoCode)) {
                                Intent intent = new Intent();
                                intent.putExtra("data", couponData);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                return;
                            } else {
                                // Without a promo code the screen stays open and redraws the
                                // recommended row, the list and the tip from the new data, in the
                                // same way onCreate does.
                                llUseRecommendCoupon.setVisibility(couponData.getAvailCouponCount() > 0 ? View.VISIBLE : View.GONE);
                                ivUseRecommendCoupon.setSelected(couponData.getIs_best_coupon() > 0);

                                adapter.items = couponData.getMycoupons();
                                adapter.notifyDataSetChanged();

                                if (!TextUtils.isEmpty(couponData.getCoupon_used_tip())) {
                                    tvSelectedCoupon.setText(Html.fromHtml(couponData.getCoupon_used_tip()));
                                    tvSelectedCoupon.setVisibility(View.VISIBLE);
                                } else {
                                    tvSelectedCoupon.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Any server message is shown in a dialog whether or not the result was
                        // success, except on the promo-code success path above.
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            AlertDialogFragment.newInstance(data.getMsg()
                                    , null
                                    , null
                                    , getString(R.string.confirm)).show(getSupportFragmentManager(), null);
                        }
                    }
                });
    }
}
