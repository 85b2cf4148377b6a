/*
 * When a flash sale countdown ends, reloads the event page for the flash deal selected in the
 * title strip. Nothing happens unless that strip is visible.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.EventFrag;
import com.lannenix.lannenix.view.CountDownTextViewPlus;

public final class FlashSaleCountDownListener implements CountDownTextViewPlus.OnTickFinishedListener {
    public final EventFrag eventFrag;

    public FlashSaleCountDownListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public final void onTickFinished() {
        EventFrag fragment = this.eventFrag;
        if (fragment.rv_flashSaleListTitle.getVisibility() == View.VISIBLE) {
            int index = fragment.topSelectedTitleIndex;
            // An out-of-range topSelectedTitleIndex keeps the previous flashDealId, and
            // that id is reloaded.
            if (index >= 0 && index < fragment.flashSaleTitles.size()) {
                // Copies the selected title's id and status into the fragment and raises
                // pendingTitleSwitch, all before reload reads flashDealId.
                fragment.flashDealId = fragment.flashSaleTitles.get(fragment.topSelectedTitleIndex).getId();
                fragment.pendingTitleStatus = fragment.flashSaleTitles.get(fragment.topSelectedTitleIndex).getStatus();
                fragment.pendingTitleSwitch = true;
            }
            fragment.reload(fragment.flashDealId);
        }
    }
}
