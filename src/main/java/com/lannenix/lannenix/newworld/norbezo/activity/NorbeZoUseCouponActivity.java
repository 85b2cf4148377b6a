/*
 * Shows the coupons passed in the intent under "coupon_list", with a promo-code input row as the
 * list header. onCreate hands the header's EditText and button to PromoCodeClickListener, fills
 * the adapter, and attaches UseCouponItemClickListener for row taps; both listeners receive the
 * activity. Back closes the screen.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.ui.base.BaseActivity;
import app.norbezo.brandlist.PromoCodeClickListener;
import app.norbezo.brandlist.UseCouponItemClickListener;
import app.payment.adapter.CouponUseAdapter;
import app.display.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.NorbeZoCouponUseItem;

import java.util.List;

public class NorbeZoUseCouponActivity extends BaseActivity {
    @BindView(R.id.rv_use_coupon)
    public RecyclerView rvUseCoupon;
    public CouponUseAdapter couponAdapter;
    public List<NorbeZoCouponUseItem> coupons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableArrayListExtra returns null when the key is absent, and that value is
        // passed to setNewInstance unchanged.
        coupons = getIntent().getParcelableArrayListExtra("coupon_list");
        rvUseCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponUseAdapter();
        rvUseCoupon.setAdapter(couponAdapter);
        View head = LayoutInflater.from(this).inflate(R.layout.item_use_coupon_head, null);
        EditText editText = (EditText) head.findViewById(R.id.et_promotional_code);
        head.findViewById(R.id.tv_use_promotional_code).setOnClickListener(new PromoCodeClickListener(this, editText));
        // The header is added to the adapter, so it scrolls together with the coupon rows.
        couponAdapter.setHeaderView(head);
        couponAdapter.setNewInstance(coupons);
        couponAdapter.setOnItemClickListener(new UseCouponItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_use_coupon;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only when the screen first opens.
        AppUtils.logScreenView(this, this, "Beauty Deal Use Coupon");
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    public static final int DEFAULT_INDEX = 0;
}
