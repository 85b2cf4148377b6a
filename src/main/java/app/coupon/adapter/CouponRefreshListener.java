/*
 * Load-more callback that marks the fragment as loading more and increments its page counter
 * before calling requestCoupons.
 */
package app.coupon.adapter;

import app.loadmore.LoadMoreAdapterWrapper;

import com.lannenix.lannenix.fragment.myCoupon.MyCouponFrag;

public class CouponRefreshListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {

    public final MyCouponFrag fragment;

    public CouponRefreshListener(MyCouponFrag frag) {
        fragment = frag;
    }

    @Override
    public void onLoadMore() {
        fragment.loadingMore = true;
        fragment.page++;
        fragment.requestCoupons();
    }
}
