package app.ui.listener3;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.SearchInputActivity;
import com.lannenix.lannenix.bean.FilterListBean;
import com.lannenix.lannenix.newworld.activity.ProductListActivity;

/**
 * Opens the search input screen carrying the activity's current keyword.
 */
public final class ProductListSearchClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public ProductListSearchClickListener(ProductListActivity productListActivity) {
        this.activity = productListActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterListBean filterListBean = this.activity.filterListBean;
        // Both branches, with or without coupon detail or couponId, start the same intent with the
        // same keyword extra.
        if (filterListBean.getCoupon_detail() == null) {
            String couponId = this.activity.couponId;
            // A couponId counts as present only when it is non-null and non-empty.
            if (!(couponId != null && couponId.length() > 0)) {
                Intent intent = new Intent(this.activity, SearchInputActivity.class);
                intent.putExtra("keyword", this.activity.keyword);
                this.activity.startActivity(intent);
                return;
            }
        }
        Intent intent = new Intent(this.activity, SearchInputActivity.class);
        intent.putExtra("keyword", this.activity.keyword);
        this.activity.startActivity(intent);
    }
}
