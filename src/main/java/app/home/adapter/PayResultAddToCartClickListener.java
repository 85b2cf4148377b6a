/*
 * Adds a recommended product to the cart from the pay result screen. The tapped team's id is first
 * stored in the activity's counter, and the add-to-cart path reads it back from there as the team
 * id. A sold-out team instead dismisses the loading dialog and runs the arrival notice check. Any
 * other team gets tracking data built from its title, price and brand, and is then passed to
 * AppUtils.addToCart with quantity 1 and source "Product Detail".
 */
package app.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lannenix.lannenix.activity.pay.PayResultAcy;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;

import app.pay.client.PayResultTipListener;
import app.display.AppUtils;

public final class PayResultAddToCartClickListener implements View.OnClickListener {
    public final OrderResultAdapter orderResultAdapter;
    public final TeamEntity teamEntity;

    public PayResultAddToCartClickListener(OrderResultAdapter orderResultAdapter, TeamEntity teamEntity) {
        this.orderResultAdapter = orderResultAdapter;
        this.teamEntity = teamEntity;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's callback must be a PayResultTipListener, or this cast throws
        // ClassCastException.
        PayResultTipListener payResultTipListener = (PayResultTipListener) orderResultAdapter.callback;
        PayResultAcy payResultAcy = payResultTipListener.activity;
        int id = teamEntity.getId();
        // counter is set before the branch, so both the sold-out path and the cart path see this
        // team.
        payResultAcy.counter = id;
        // TextUtils.equals returns false for a null status, so a team with no status goes down the
        // add-to-cart path.
        if (TextUtils.equals(teamEntity.getStatus(), "soldout")) {
            payResultTipListener.activity.loadingDialog.dismiss();
            payResultAcy = payResultTipListener.activity;
            AppUtils.checkArrivalNotice(payResultAcy, payResultAcy, teamEntity.getId());
            return;
        }
        String brandId;
        String brandName;
        AddToCartTrackData addToCartTrackData;
        Team.DataEntity.Brand brandDetail = teamEntity.getBrandDetail();
        PayResultAcy payResultAcy2 = payResultTipListener.activity;
        int teamId = payResultAcy2.counter;
        String title = teamEntity.getTitle();
        float team_price = teamEntity.getTeam_price();
        // Without brand details both brand fields are null; otherwise the id is turned into text,
        // so brand 37 becomes "37".
        if (brandDetail == null) {
            brandId = null;
        } else {
            brandId = "" + brandDetail.getBrand_id();
        }
        if (brandDetail == null) {
            brandName = null;
        } else {
            brandName = brandDetail.getBrand_name();
        }
        addToCartTrackData = new AddToCartTrackData(teamId, title, team_price, 1, "Product Detail", brandId, brandName);
        payResultTipListener.activity.loadingDialog.dismiss();
        payResultAcy2 = payResultTipListener.activity;
        // The team's limit number goes with the request, alongside the counter-held team id and
        // the tracking data.
        AppUtils.addToCart(payResultAcy2, payResultAcy2, true, payResultAcy2.counter, teamEntity.getLimitNum(), addToCartTrackData);
    }
}
