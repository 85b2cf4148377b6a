/*
 * Handles the retry tap on the inner home fragment's failed-load view and picks what to reload
 * from the fragment's loadMode.
 */
package app.home.listener;

import com.lannenix.lannenix.fragment.home.HomeInternalFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * HomeInternalFrag加载失败后点击重试的监听器
 */
public class HomeInternalRetryListener implements LoadStatusView.LoadFailClickListener {
    public final HomeInternalFrag fragment;

    /** 构造函数，持有Fragment引用 */
    public HomeInternalRetryListener(HomeInternalFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailClick() {
        HomeInternalFrag frag = this.fragment;
        // loadMode is read at tap time, so the last mode the fragment set decides; any value other
        // than 0 or 1 makes the tap do nothing.
        int mode = frag.loadMode;
        // 根据加载模式执行不同的重试操作
        if (mode == 0) {
            // 模式0：重新请求首页数据
            frag.requestHomeData();
        } else if (mode == 1) {
            // 模式1：重新加载Web页面
            frag.openWebUrl();
        }
    }
}
