/*
 * Handles the use-button tap. The coupon's use link is first offered to
 * DeepLinkUtils.buildIntentForUrl, and when that returns null the link opens in CommonWebViewAcy
 * under the "url" extra. In both cases the fragment, not the activity, starts the intent.
 */
package app.coupon.adapter;

import android.content.Intent;
import android.view.View;

import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.bean.CouponModule;

/**
 * 现在使用
 */
public final class CouponUseClickListener implements View.OnClickListener {

    public final CouponAdapter adapter;
    public final CouponModule coupon;

    public CouponUseClickListener(CouponAdapter adapter, CouponModule coupon) {
        this.adapter = adapter;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v) {
        String useLink = coupon.getUseLink();
        Intent intent = DeepLinkUtils.buildIntentForUrl(adapter.fragment.activity, useLink);
        if (intent == null) {
            intent = new Intent(adapter.fragment.activity, CommonWebViewAcy.class)
                    .putExtra("url", useLink);
        }
        adapter.fragment.startActivity(intent);
    }
}
