package app.ui.listener;

import app.loadmore.LoadMoreAdapterWrapper;

import com.lannenix.lannenix.fragment.EventFrag;

public final class EventRefreshListener implements LoadMoreAdapterWrapper.OnLoadMoreListener {
    public final EventFrag eventFrag;

    public EventRefreshListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public final void onLoadMore() {
        // The page advances before loading. The category page is used only when both
        // categoryModuleData and selectedCategory are set.
        eventFrag.loadingMore = true;
        eventFrag.currentPage++;
        if (eventFrag.categoryModuleData == null || eventFrag.selectedCategory == null) {
            eventFrag.requestEventPage();
        } else {
            eventFrag.loadCategoryPage(eventFrag.categoryModuleData, eventFrag.selectedCategory);
        }
    }
}
