package app.ui.listener;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;

import com.lannenix.lannenix.bean.eventBusMessageEvent.SetTopVisibilityEvent;
import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Scroll listener for NorbeZoHomeFragment. When scrolling stops, it brings the selected flash
 * sale title into view. While scrolling, it toggles the top button by events and shifts the
 * background image.
 */
public class NorbeZoScrollListener extends RecyclerView.OnScrollListener {
    public final NorbeZoHomeFragment norbeZoFragment;

    public NorbeZoScrollListener(NorbeZoHomeFragment norbeZoFragment) {
        this.norbeZoFragment = norbeZoFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The title list is only adjusted once scrolling is idle, not on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = norbeZoFragment.gridLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = norbeZoFragment.gridLayoutManager.findLastVisibleItemPosition();
            // scroll the flash sale title list to the selected title when its module is visible
            if (firstVisibleItemPosition >= 0) {
                try {
                    // Visible positions can be -1 when nothing is laid out, or past items
                    // after data changes. These checks keep every get() in range.
                    if (firstVisibleItemPosition < norbeZoFragment.items.size()
                            && lastVisibleItemPosition >= 0
                            && lastVisibleItemPosition < norbeZoFragment.items.size()
                            && lastVisibleItemPosition >= firstVisibleItemPosition) {
                        // Scans from the first visible item up to and including the last
                        // visible one.
                        for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
                            // The first type 105 module ends the handler through return, whether
                            // or not the title list was scrolled.
                            if (norbeZoFragment.items.get(position).getType() == 105) {
                                if (norbeZoFragment.rv_flashSaleListTitle.getVisibility() == View.VISIBLE
                                        && norbeZoFragment.flashSaleTitleAdapter != null) {
                                    int selected = norbeZoFragment.topTitleIndex;
                                    // topTitleIndex must index flashSaleTitles before it
                                    // is scrolled to.
                                    if (selected >= 0 && selected < norbeZoFragment.flashSaleTitles.size()) {
                                        norbeZoFragment.rv_flashSaleListTitle.smoothScrollToPosition(norbeZoFragment.topTitleIndex);
                                    }
                                }
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are only logged, so the scroll callback never throws.
                    AppUtils.logJsonError("HomeInternalFrag", "scrollToSelectedFlashSaleTitle", Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Position 1 or beyond means the first item has scrolled out of view.
        if (norbeZoFragment.gridLayoutManager.findFirstVisibleItemPosition() >= 1) {
            // The event is posted only when topVisible changes and the fragment is shown. The flag
            // is always updated, so a hidden fragment stays in sync without posting.
            if (!norbeZoFragment.isHidden() && !norbeZoFragment.topVisible) {
                EventBus.getDefault().post(new SetTopVisibilityEvent(true));
            }

            norbeZoFragment.topVisible = true;
        } else {
            if (!norbeZoFragment.isHidden() && norbeZoFragment.topVisible) {
                EventBus.getDefault().post(new SetTopVisibilityEvent(false));
            }

            norbeZoFragment.topVisible = false;
        }

        // The image moves with the scroll and accumulates: at translation 0, dy 30 gives -30, and
        // a further dy 20 gives -50.
        norbeZoFragment.ivBgImg.setTranslationY(norbeZoFragment.ivBgImg.getTranslationY() - dy);
    }
}
