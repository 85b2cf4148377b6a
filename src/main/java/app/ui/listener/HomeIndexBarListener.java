package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.HomeCategoryBrandFrag;
import com.lannenix.lannenix.view.IndexBar;

/**
 * @description 侧栏板
 */
public class HomeIndexBarListener implements IndexBar.BarTouchListener {

    private final HomeCategoryBrandFrag fragment;

    public HomeIndexBarListener(HomeCategoryBrandFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int selectPosition, String key) {
        // The center title shows the touched key while the finger is down and is hidden on
        // release.
        fragment.tv_centerTitle.setVisibility(View.VISIBLE);
        // The list scrolls to the touched index every time, even when it matches the last target
        // in pendingPosition, because the user may have scrolled by hand since.
        if (selectPosition != fragment.pendingPosition) {
            fragment.tv_centerTitle.setText(key);
            fragment.pendingPosition = selectPosition;
            fragment.layoutManager.scrollToPositionWithOffset(selectPosition, 0);
        } else {
            fragment.tv_centerTitle.setText(key);
            fragment.layoutManager.scrollToPositionWithOffset(selectPosition, 0);
        }
    }

    @Override
    public void onTouchReleased() {
        fragment.tv_centerTitle.setVisibility(View.GONE);
    }
}
