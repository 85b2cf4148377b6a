/*
 * Drives the event page's sticky header container. An offset change moves the header and shows it,
 * and hiding resets savedOffset to Integer.MIN_VALUE and makes the header invisible.
 */
package app.ui.listener;

import android.view.View;

import app.stickyitem.StickyHeadCallback;

import com.lannenix.lannenix.fragment.EventFrag;

public class EventStickyCallback implements StickyHeadCallback {
    public final EventFrag eventFrag;

    public EventStickyCallback(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public void onOffsetChanged(int newOffset) {
        eventFrag.stickyHeadContainer.updateOffset(newOffset);
        eventFrag.stickyHeadContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStickyHidden() {
        eventFrag.stickyHeadContainer.savedOffset = Integer.MIN_VALUE;
        // INVISIBLE keeps the header's layout space, unlike GONE.
        eventFrag.stickyHeadContainer.setVisibility(View.INVISIBLE);
    }
}
