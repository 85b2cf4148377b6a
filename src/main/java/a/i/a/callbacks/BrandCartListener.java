/*
 * Runs when the add-to-cart step on the brand detail screen confirms: it refreshes the cart badge
 * and clears the flag marking an animation in progress.
 */
package a.i.a.callbacks;

import app.display.AppUtils;
import app.ui.callback.OnConfirmCallback;

import com.lannenix.lannenix.activity.BrandDetailAcy;

public class BrandCartListener implements OnConfirmCallback {

    public final BrandDetailAcy activity;

    public BrandCartListener(BrandDetailAcy acy) {
        this.activity = acy;
    }

    @Override
    public void onConfirm() {
        AppUtils.refreshMessageView(activity.mv_shopCart);//刷新徽标
        activity.isCartAnimating = false;
    }

}
