/*
 * Returns a coupon tapped in the coupon list to the screen that opened the list.
 */
package app.norbezo.brandlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoUseCouponActivity;

public final class UseCouponItemClickListener implements OnItemClickListener {
    public final NorbeZoUseCouponActivity activity;

    public UseCouponItemClickListener(NorbeZoUseCouponActivity norbeZoUseCouponActivity) {
        this.activity = norbeZoUseCouponActivity;
    }

    @Override // app.ui.adapter.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Only type 2 rows react to a tap. Their coupon id goes back as "coupon_id" with
        // RESULT_OK, and the screen closes.
        if (activity.coupons.get(position).getItemType() == 2) {
            Intent intent = new Intent();
            // getCoupon must be non-null for a type 2 row, or this throws.
            intent.putExtra("coupon_id", activity.coupons.get(position).getCoupon().getCid());
            activity.setResult(Activity.RESULT_OK, intent);
            // Finishing right after setResult delivers the result to the caller at once.
            activity.finish();
        }
    }
}
