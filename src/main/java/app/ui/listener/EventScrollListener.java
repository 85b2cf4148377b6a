/*
 * Watches the event page's RecyclerView. During a scroll it shows the scroll-to-top button once
 * the first visible position is 1 or more, and it moves the background image against the scroll.
 * When scrolling stops, it looks for a type-105 item among the visible rows and, if one is found,
 * scrolls the flash sale title strip to the selected title.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;

import com.lannenix.lannenix.fragment.EventFrag;

public class EventScrollListener extends RecyclerView.OnScrollListener {
    public final EventFrag eventFrag;

    public EventScrollListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int first;
        int last;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // Both positions may be -1 (RecyclerView.NO_POSITION) when nothing is laid out;
                // the range check below rejects that.
                first = this.eventFrag.gridLayoutManager.findFirstVisibleItemPosition();
                last = this.eventFrag.gridLayoutManager.findLastVisibleItemPosition();
                scrollToSelectedFlashSaleTitle(first, last);
                break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = this.eventFrag.gridLayoutManager.findFirstVisibleItemPosition();
        if (first >= 1) {
            eventFrag.iv_scrollToTop.setVisibility(View.VISIBLE);
        } else {
            eventFrag.iv_scrollToTop.setVisibility(View.GONE);
        }
        // The background shifts by -dy on each call, so it follows the total scroll: scrolling
        // down 30 px moves it up 30 px.
        eventFrag.ivBgImg.setTranslationY(eventFrag.ivBgImg.getTranslationY() - (float) dy);
    }


    private void scrollToSelectedFlashSaleTitle(int first, int last) {
        try {
            if (first < 0 || first >= eventFrag.moduleItems.size() || last < 0 || last >= eventFrag.moduleItems.size() || last < first) {
                return;
            }
            // The loop runs through last, so every visible position is checked.
            for (int i = first; i <= last; i++) {
                if (eventFrag.moduleItems.get(i).getType() == 105) {
                    if (eventFrag.rv_flashSaleListTitle.getVisibility() == View.VISIBLE
                            && eventFrag.flashSaleTitleAdapter != null) {
                        // The strip scrolls only when it is visible, has an adapter, and
                        // topSelectedTitleIndex names an existing title. The loop stops at the
                        // first type-105 item either way.
                        if (eventFrag.topSelectedTitleIndex >= 0 && eventFrag.topSelectedTitleIndex < eventFrag.flashSaleTitles.size()) {
                            eventFrag.rv_flashSaleListTitle.smoothScrollToPosition(eventFrag.topSelectedTitleIndex);
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so a failure here cannot end the
            // scroll callback with a crash.
            AppUtils.logJsonError("HomeInternalFrag", "scrollToSelectedFlashSaleTitle", Log.getStackTraceString(e));
        }
    }

}
