/*
 * Closes the inner home fragment's filter popup when its close button is clicked.
 */
package app.home.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

/**
 * 弹窗关闭按钮监听器
 */
public final class PopupCloseListener implements View.OnClickListener {
    public final HomeInternalFrag fragment;


    /**
     * 关闭按钮点击事件
     * 关闭筛选弹窗
     */
    @Override
    public final void onClick(View v) {
        // If no popup has been created, the click does nothing.
        if (fragment.filterPopup != null) {
            fragment.filterPopup.dismiss();
        }
    }

    /** 构造函数 */
    public PopupCloseListener(HomeInternalFrag fragment) {
        this.fragment = fragment;
    }
}
