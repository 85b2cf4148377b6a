/*
 * When the cart dialog is confirmed, refreshes the cart badge view and clears cartBusy so
 * RecentlyViewItemListener accepts item taps again.
 */
package app.ui;

import app.display.AppUtils;
import app.ui.callback.OnConfirmCallback;

import com.lannenix.lannenix.RecentlyViewActivity;

/**
 * RecentlyViewActivity 购物车刷新提示对话框点击监听器
 */
public class RecentlyViewCartRefreshListener implements OnConfirmCallback {

    private final RecentlyViewActivity activity;

    public RecentlyViewCartRefreshListener(RecentlyViewActivity acy) {
        activity = acy;
    }

    @Override
    public void onConfirm() {
        AppUtils.refreshMessageView(activity.mv_shopCart);
        activity.cartBusy = false;
    }
}
