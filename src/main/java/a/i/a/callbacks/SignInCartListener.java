/*
 * After a confirm, refreshes the cart count view on the sign-in screen and then clears the
 * activity's dragging flag.
 */
package a.i.a.callbacks;

import com.lannenix.lannenix.activity.SignInAcy;
import app.ui.callback.OnConfirmCallback;
import app.display.AppUtils;

/**
 * 签到
 */
public class SignInCartListener implements OnConfirmCallback {
    public final SignInAcy activity;

    public SignInCartListener(SignInAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        //刷新购物车数量
        AppUtils.refreshMessageView(activity.mv_shopCart);
        activity.isDragging = false;
    }
}
