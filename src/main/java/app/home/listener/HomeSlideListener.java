/*
 * Ties a SlideLayout slide listener to the inner home fragment; the shown class only stores the
 * fragment reference and defines no callback bodies.
 */
package app.home.listener;

import com.lannenix.lannenix.fragment.home.HomeInternalFrag;
import com.lannenix.lannenix.newworld.view.SlideLayout;

/**
 * 首页滑动监听器
 * 监听HomeInternalFrag中的滑动事件
 */
public class HomeSlideListener implements SlideLayout.OnSlideListener {

    public final HomeInternalFrag fragment;

    /**
     * 构造函数
     *
     * @param fragment HomeInternalFrag实例
     */
    public HomeSlideListener(HomeInternalFrag fragment) {
        this.fragment = fragment;
    }
}
