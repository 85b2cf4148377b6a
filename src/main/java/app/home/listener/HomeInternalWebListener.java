/*
 * Passes web page callbacks from a BaseWebViewListener to the inner home fragment, whose shared
 * state every handler here reads or writes: selectedEntityId, the refreshing flag, the load status
 * view lsv, the refresh layout srl and showingTop. Page events record the id they carry, then hand
 * off to AppUtils for an arrival notice check or an add-to-cart call with tracking data.
 * Progress-like values drive the status view and a JavaScript call into the page, and both that
 * path and onPageFinished stop the refresh spinner. Scrolling toggles a Top button through
 * EventBus and copies the flag into a parent HomeFrag.
 */
package app.home.listener;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.listener.LoadingFragment;
import app.ui.listener2.BaseWebViewListener;
import app.ui.util.MessageBuilders;

import org.greenrobot.eventbus.EventBus;

import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.bean.track.AddToCartTrackData;
import com.lannenix.lannenix.fragment.home.HomeFrag;
import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

/**
 * WebView监听器适配器
 * 处理首页中的Web交互事件
 */
public class HomeInternalWebListener extends BaseWebViewListener {
    /** 持有外部Fragment引用 */
    public final HomeInternalFrag fragment;

    /** 构造函数，持有Fragment实例 */
    public HomeInternalWebListener(HomeInternalFrag fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // 保存选中的teamId并显示加载框
        HomeInternalFrag frag = this.fragment;
        // The int argument is stored as selectedEntityId before the loading dialog shows, and the
        // same value goes to checkArrivalNotice together with the fragment's activity.
        frag.selectedEntityId = newProgress;
        frag.showLoading();
        // 检查是否有到货提醒
        LoadingFragment loadingFragment = this.fragment;
        AppUtils.checkArrivalNotice(loadingFragment.activity, loadingFragment, newProgress);
    }

    @Override
    public void onPageEvent(int a, float b, int c, String d, String e) {
        // 记录被点击的商品teamId
        this.fragment.selectedEntityId = a;
        // 检查登录状态
        boolean isLoggedIn;
        // Only a logged-in user gets the loading dialog here; the login result is also handed to
        // addToCart as isLoggedIn.
        if (DeepLinkUtils.isUserLoggedIn()) {
            // 已登录：显示加载框
            this.fragment.showLoading();
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }
        // 构建添加到购物车追踪数据
        AddToCartTrackData trackData = new AddToCartTrackData(
                a,
                MessageBuilders.concatStringInt("TeamId:", a),
                b,
                1,
                "Home",
                d,
                e
        );
        // 执行添加到购物车操作
        LoadingFragment loadingFragment = this.fragment;
        // trackData is built from a, a "TeamId:" label made from a, b, the constant 1, the source
        // "Home" and the strings d and e; addToCart also receives a and c.
        AppUtils.addToCart(loadingFragment.activity, loadingFragment, isLoggedIn, a, c, trackData);
    }

    @Override
    public void onReload() {
        // 非下拉刷新时重置加载状态
        HomeInternalFrag frag = this.fragment;
        // During a pull-to-refresh the status view is not reset to 0.
        if (!frag.refreshing) {
            frag.lsv.setLoadStatus(0);
        }
    }

    @Override
    public void onErrorReceived(int v) {
        HomeInternalFrag frag = this.fragment;
        // Without a web view there is nothing to update or call, so the whole handler is skipped.
        if (frag.webView == null) {
            return;
        }
        // 如果不是下拉刷新且当前状态为0，进度到85时切换加载状态
        if (!frag.refreshing && frag.lsv.getLoadStatus() == 0 && v >= 85) {
            // Status 3 is set only when v reaches 85 while the status is 0, so later calls at 90
            // or 100 find status 3 and do not set it again.
            this.fragment.lsv.setLoadStatus(3);
        }
        // 进度到85时通知h5页面
        if (v >= 85) {
            // This runs on every call with v of 85 or more, so fnHomewebview can be invoked
            // several times in one load, for example at 85, 90 and 100.
            this.fragment.webView.loadUrl("javascript:" + "fnHomewebview()");
        }
        // 完全加载完成后隐藏下拉刷新控件
        if (v == 100) {
            // The refresh spinner is also stopped in onPageFinished. Whichever runs first clears
            // refreshing, so the other one skips this.
            if (fragment.refreshing) {
                fragment.srl.setRefreshing(false);
                this.fragment.refreshing = false;
            }
        }
    }

    @Override
    public void onPageFinished() {
        // 下拉刷新完成后隐藏刷新动画
        HomeInternalFrag frag = this.fragment;
        // Unlike onReload, this sets the status to 1 afterwards whether or not a refresh was
        // running.
        if (frag.refreshing) {
            frag.srl.setRefreshing(false);
            this.fragment.refreshing = false;
        }
        // 更新加载状态
        this.fragment.lsv.setLoadStatus(1);
    }

    @Override
    public void onScrollChanged(int x, int y) {
        // WebView滚动距离达到200时，显示Top按钮
        if (this.fragment.webView.getScrollY() >= 200) {
            HomeInternalFrag frag = this.fragment;
            // The event is posted only when crossing from below 200 to 200 or more while the
            // fragment is visible; showingTop is set to true even when the fragment is hidden, so
            // in that case no event is posted on a later visible scroll above 200.
            if (!frag.isHidden() && !frag.showingTop) {
                EventBus.getDefault().post(new SetTopVisibilityEvent(true));
                // The parent's topVisible is updated only when the parent is a HomeFrag; otherwise
                // the event alone carries the change.
                if (frag.getParentFragment() instanceof HomeFrag) {
                    HomeFrag parentFrag = (HomeFrag) frag.getParentFragment();
                    parentFrag.topVisible = true;
                }
            }
            frag.showingTop = true;
        } else {
            // 滚动距离小于200时隐藏Top按钮
            if (!fragment.isHidden() && fragment.showingTop) {
                // Mirrors the show branch: false is posted only when scrolling back below 200 from
                // a shown state, for example scrollY 150 after 250.
                EventBus.getDefault().post(new SetTopVisibilityEvent(false));
                if (fragment.getParentFragment() instanceof HomeFrag) {
                    HomeFrag parentFrag2 = (HomeFrag) fragment.getParentFragment();
                    parentFrag2.topVisible = false;
                }
            }
            fragment.showingTop = false;
        }
    }
}
