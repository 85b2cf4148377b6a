package a.i.a.callbacks;

import com.lannenix.lannenix.activity.FavoriteActivity;
import app.ui.callback.OnConfirmCallback;
import app.display.AppUtils;

/**
 * 收藏夹
 */
public class FavoriteCartListener implements OnConfirmCallback {
    public final FavoriteActivity activity;

    public FavoriteCartListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        //刷新购物车数量
        AppUtils.refreshMessageView(activity.mv_shopCart);
        // isDragging goes back to false after the cart count view is refreshed, on this confirm
        // only.
        activity.isDragging = false;
    }
}
