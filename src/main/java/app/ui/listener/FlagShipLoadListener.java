package app.ui.listener;

import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateNavEvent;
import com.lannenix.lannenix.fragment.FlagShipFrag;
import com.lannenix.lannenix.view.RvSrLmLayout;

import org.greenrobot.eventbus.EventBus;

public class FlagShipLoadListener implements RvSrLmLayout.OnLoadDataListener {
    public final FlagShipFrag flagShipFrag;

    public FlagShipLoadListener(FlagShipFrag eventFrag) {
        this.flagShipFrag = eventFrag;
    }

    @Override
    public void loadData() {
        // loadingMore and the page change before the request. Category products load only when
        // both flashSaleModule and selectedCategory are set; otherwise the event page loads.
        flagShipFrag.loadingMore = true;
        flagShipFrag.page++;
        if (flagShipFrag.flashSaleModule != null && flagShipFrag.selectedCategory != null) {
            flagShipFrag.loadCategoryProducts(flagShipFrag.flashSaleModule, flagShipFrag.selectedCategory);
        } else {
            flagShipFrag.loadEventPage();
        }
    }

    @Override
    public void onRefresh() {
        flagShipFrag.refreshData();
        // A refresh also posts UpdateNavEvent after reloading the data.
        EventBus.getDefault().post(new UpdateNavEvent());
    }
}
