/*
 * Reacts to scrolling of the flagship list. When scrolling stops with a type 105 row in view, the
 * flash sale title strip scrolls to the top title. On every scroll, it toggles the scroll-to-top
 * button and moves the background image with the content.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;

import com.lannenix.lannenix.fragment.FlagShipFrag;

public class FlagShipScrollListener extends RecyclerView.OnScrollListener {
    public final FlagShipFrag fragment;

    public FlagShipScrollListener(FlagShipFrag fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this work runs only once scrolling has
        // stopped.
        if (newState == 0) {
            // Both positions are -1 when nothing is laid out, and the range checks below reject
            // that case.
            int firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();
            int lastVisible = fragment.layoutManager.findLastVisibleItemPosition();
            // 滚动到选中的闪购标题
            if (firstVisible >= 0) {
                // An exception while reading the list is logged with its stack trace and does not
                // leave this callback.
                try {
                    if (firstVisible < fragment.moduleItems.size() && lastVisible >= 0
                            && lastVisible < fragment.moduleItems.size()
                            && lastVisible >= firstVisible) {
                        // Scanning runs through lastVisible, so every visible row is
                        // checked. The first type 105 row found ends the method, scrolling the
                        // title strip only if it is visible and topTitleIndex is in range.
                        for (; firstVisible <= lastVisible; firstVisible++) {
                            if (fragment.moduleItems.get(firstVisible).getType() == 105) {
                                if (fragment.rv_flashSaleListTitle.getVisibility() == View.VISIBLE && fragment.flashSaleTitleAdapter != null) {
                                    int selectedIndex = fragment.topTitleIndex;
                                    if (selectedIndex >= 0 && selectedIndex < fragment.flashSaleTitles.size()) {
                                        fragment.rv_flashSaleListTitle.smoothScrollToPosition(fragment.topTitleIndex);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    AppUtils.logException("HomeInternalFrag", "scrollToSelectedFlashSaleTitle", Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This holds the first visible position, so the button appears once row 0 has scrolled off
        // the top; for example, a first visible position of 1 shows it.
        int lastVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        if (lastVisibleItemPosition >= 1) {
            fragment.iv_scrollToTop.setVisibility(View.VISIBLE);
        } else {
            fragment.iv_scrollToTop.setVisibility(View.GONE);
        }

        // Subtracting dy on each callback moves the background against the scroll; scrolling down
        // 30 pixels shifts it up by 30.
        fragment.ivBgImg.setTranslationY(fragment.ivBgImg.getTranslationY() - dy);
    }
}
