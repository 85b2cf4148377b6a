/*
 * When a flash sale countdown ends while the title strip is visible, this reloads the current
 * flash deal. If the top title index is valid, it first records that title's id and status as
 * pending.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.FlagShipFrag;
import com.lannenix.lannenix.view.CountDownTextViewPlus;

public final class FlagShipCountDownListener implements CountDownTextViewPlus.OnTickFinishedListener {
    public final FlagShipFrag fragment;

    public FlagShipCountDownListener(FlagShipFrag fragment) {
        this.fragment = fragment;
    }

    /**
     * 倒计时结束之后
     */
    @Override
    public final void onTickFinished() {
        // If the title strip is hidden or gone, the finished countdown has no effect.
        if (fragment.rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
            int selectedIndex = fragment.topTitleIndex;

            // When topTitleIndex is out of range, the previous flashDealId is reloaded unchanged
            // and the pending fields are left as they were.
            if (selectedIndex >= 0 && selectedIndex < fragment.flashSaleTitles.size()) {
                fragment.flashDealId = fragment.flashSaleTitles.get(fragment.topTitleIndex).getId();
                // 获取当前需要更改 status
                fragment.pendingStatus = fragment.flashSaleTitles.get(fragment.topTitleIndex).getStatus();
                fragment.pendingTitleSelect = true;
            }

            fragment.selectFlashDeal(fragment.flashDealId);
        }
    }
}
