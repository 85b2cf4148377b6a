/*
 * Handles a tap on a product spec row according to the row's title type. Type 0 posts a
 * SlideToProductReviewFragMessageEvent on the default EventBus. Type 1 opens
 * CommunityProductDetailActivity for the hosting fragment's product. Type 2 calls openQa(false).
 * Any other value does nothing. Each acting branch casts the adapter's listener to
 * ProductSpecQaListener, so that cast must hold.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.eventBusMessageEvent.SlideToProductReviewFragMessageEvent;
import com.lannenix.lannenix.bean.response.ProductSpecItem;
import com.lannenix.lannenix.fragment.productDetail.ProductSpecFrag;
import com.lannenix.lannenix.newworld.community.activity.CommunityProductDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import app.productdetail.listener.ProductSpecQaListener;

public final class ProductSpecClickListener implements View.OnClickListener {
    public final ProductSpecAdapter presenter;
    public final ProductSpecItem specItem;

    public ProductSpecClickListener(final ProductSpecAdapter presenter, final ProductSpecItem specItem) {
        this.presenter = presenter;
        this.specItem = specItem;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at once if the listener was built with a null adapter.
        Objects.requireNonNull(presenter);
        int titleType = specItem.getTitleType();
        if (titleType != 0) {
            if (titleType != 1) {
                if (titleType != 2) {
                    return;
                }
                ((ProductSpecQaListener) presenter.listener).openQa(false);
                return;
            }
            // 点击查看
            ProductSpecQaListener callback = (ProductSpecQaListener) presenter.listener;
            ProductSpecFrag fragment = callback.frag;
            // The intent is built from the fragment's activity, the product id turned into a
            // String by concatenation, and an empty third argument.
            fragment.startActivity(CommunityProductDetailActivity.createIntent(fragment.activity, "" + callback.frag.productId, ""));
            return;
        }
        // Only checks that the listener is non-null and of the expected type. The posted event
        // itself carries no data.
        Objects.requireNonNull((ProductSpecQaListener) presenter.listener);
        EventBus.getDefault().post(new SlideToProductReviewFragMessageEvent());
    }
}
