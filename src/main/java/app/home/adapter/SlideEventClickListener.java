/*
 * A single shared, stateless click listener that posts a SlideToProductReviewFragMessageEvent on
 * the default EventBus. The event carries the clicked view's tag, which must be a String or null.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.bean.eventBusMessageEvent.SlideToProductReviewFragMessageEvent;

public final class SlideEventClickListener implements View.OnClickListener {
    public static final SlideEventClickListener instance = new SlideEventClickListener();

    @Override
    public final void onClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SlideToProductReviewFragMessageEvent((String)view.getTag()));
    }
}
