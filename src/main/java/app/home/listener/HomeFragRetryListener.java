/*
 * Connects the retry tap on a failed-load status view to the home fragment, which reloads its data
 * through loadHomeData; the listener keeps no state of its own.
 */
package app.home.listener;

import com.lannenix.lannenix.fragment.home.HomeFrag;
import com.lannenix.lannenix.view.LoadStatusView;

/**
 * HomeFragment加载失败后点击重试的监听器
 */
public class HomeFragRetryListener implements LoadStatusView.LoadFailClickListener {
    public final HomeFrag fragment;

    /** 构造函数，持有Fragment引用 */
    public HomeFragRetryListener(HomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailClick() {
        HomeFrag frag = this.fragment;
        // 点击重试按钮，重新加载首页数据
        frag.loadHomeData();
    }
}
