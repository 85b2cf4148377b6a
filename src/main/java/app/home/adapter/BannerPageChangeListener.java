package app.home.adapter;

import com.youth.banner.listener.OnPageChangeListener;

/**
 * Remembers the selected page of an order banner in its adapter, so a rebind returns the banner
 * to the page it showed.
 */
public class BannerPageChangeListener implements OnPageChangeListener {

    public MultiTypeOrderAdapter orderAdapter;

    public OrderDetailAdapter detailAdapter;

    public BannerPageChangeListener(MultiTypeOrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    public BannerPageChangeListener(OrderDetailAdapter detailAdapter) {
        this.detailAdapter = detailAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (orderAdapter != null) {
            orderAdapter.bannerPosition = position;
        } else {
            detailAdapter.bannerPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
