/*
 * Resets the inner home fragment's screen whenever the score filter popup is dismissed: bgView is
 * hidden and the nav adapter loses its selected position.
 */
package app.home.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.fragment.home.HomeInternalFrag;

/**
 * 筛选弹窗关闭监听器
 * 用于重置UI状态
 */
public final class FilterPopupDismissListener implements PopupWindow.OnDismissListener {
    public final HomeInternalFrag fragment;


    /**
     * 弹窗关闭回调
     * 重置背景和导航项状态
     */
    @Override
    public final void onDismiss() {
        HomeInternalFrag frag = this.fragment;
        frag.bgView.setVisibility(View.GONE);
        // No adapter position equals -1, so after the refresh no nav item matches the selection.
        frag.scoreNavAdapter.selectedPosition = -1;
        frag.scoreNavAdapter.notifyDataSetChanged();
    }

    /** 构造函数 */
    public FilterPopupDismissListener(HomeInternalFrag fragment) {
        this.fragment = fragment;
    }
}
