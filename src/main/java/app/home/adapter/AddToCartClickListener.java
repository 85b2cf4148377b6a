/*
 * Handles the add-to-cart button on a sign-in reward row. It resolves the row's item from the
 * holder's current adapter position, reaches the hosting activity through the adapter's listener,
 * and records the selected team's id on that activity. It then adds the team to the cart or checks
 * its arrival notice, depending on the team's status. Both paths show the activity's loading
 * dialog first.
 */
package app.home.adapter;

import android.view.View;

import a.i.a.callbacks.SignInAdapterCallback;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.SignInItem;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;

public class AddToCartClickListener implements View.OnClickListener {
    public final SignInAdapter adapter;
    public final ViewHolder holder;

    public AddToCartClickListener(SignInAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The position is read at click time rather than captured at bind time, so the handler
        // follows the row if items have moved since binding.
        SignInItem item = SignInAdapter.getSignInItem(adapter, position);
        if (item != null) {
            SignInAdapter.SignInListener listener = adapter.listener;
            TeamEntity team = item.getExchangeTeam();
            SignInAdapterCallback callback = (SignInAdapterCallback) listener;
            BaseActivity signInAcy = callback.activity;
            // Clicks are ignored while the activity reports a drag in progress; in that case
            // nothing is changed, not even the counter.
            if (signInAcy.isDragging) return;
            // The counter must be set before the branches below, because both the tracking data
            // and the cart or arrival-notice calls read it back from the activity.
            signInAcy.counter = team.getId();
            DeepLinkUtils.loadImageWithRetry(callback.activity.sdv_centerImg, team.getImage1());
            // Only "normal" and "soldout" lead to a request; any other status just updates the
            // counter and the center image.
            if (team.getStatus().equals("normal")) {
                // Tracking data uses a quantity of 1 and the source label "Sign In", with the
                // team's price, banner id and brand name.
                AddToCartTrackData product = new AddToCartTrackData(callback.activity.counter, team.getProduct(), team.getTeam_price(), 1,
                        "Sign In", team.getBanner_id(), team.getBrand_name());
                callback.activity.loadingDialog.showSafely();
                BaseActivity baseActivity = callback.activity;
                // The limit number is passed along with the id so the cart call knows the team's
                // purchase limit.
                AppUtils.addToCart(baseActivity, baseActivity, true, baseActivity.counter, team.getLimitNum(), product);
            } else if (team.getStatus().equals("soldout")) {
                callback.activity.loadingDialog.showSafely();
                BaseActivity baseActivity = callback.activity;
                AppUtils.checkArrivalNotice(baseActivity, baseActivity, baseActivity.counter);
            }
        }
    }
}
