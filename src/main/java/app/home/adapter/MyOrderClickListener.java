package app.home.adapter;

import android.app.Activity;

import app.deeplink.DeepLinkUtils;
import com.lannenix.lannenix.activity.account.MyOrderActivity;

public class MyOrderClickListener implements android.view.View.OnClickListener {

    public final OrderResultAdapter adapter;

    public MyOrderClickListener(OrderResultAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(android.view.View v) {
        // context1 must be an Activity or the cast throws. The current screen is finished so Back
        // skips it.
        DeepLinkUtils.startActivityThrottled(
                (Activity) adapter.context1,
                MyOrderActivity.class);
        ((Activity) adapter.context1).finish();
    }
}
