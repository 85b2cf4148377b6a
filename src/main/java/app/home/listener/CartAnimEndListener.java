/*
 * Runs when the add-to-cart animation on the inner home fragment ends: if the main activity's
 * centerIv exists, it posts a cart-count change event on the default EventBus and clears the
 * fragment's addingToCart flag.
 */
package app.home.listener;

import app.display.AppUtils;
import app.ui.callback.OnConfirmCallback;

import org.greenrobot.eventbus.EventBus;

import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

/**
 * 首页购物车动画结束监听器
 * 监听加入购物车动画完成事件
 */
public class CartAnimEndListener implements OnConfirmCallback {
    public final HomeInternalFrag fragment;

    /** 构造函数，持有Fragment引用 */
    public CartAnimEndListener(HomeInternalFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // 动画结束后发送购物车数量更新事件
        HomeInternalFrag frag = this.fragment;
        // When centerIv is null the case is logged and the method returns early, so no event is
        // posted and addingToCart stays true.
        if (frag.mainActivity.centerIv == null) {
            AppUtils.logJsonError("HomeInternalFrag", "onAddToCartAnimEnd", "mainActivity.centerIv=null");
            return;
        }
        // 通知购物车数量变化
        EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
        // 重置加入购物车状态
        frag.addingToCart = false;
    }
}
