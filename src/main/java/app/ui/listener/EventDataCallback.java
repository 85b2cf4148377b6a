/*
 * Handles the JSON response that refreshes one block of the event page. On failure it closes the
 * loading dialog and shows a network-error toast. On success it drops every existing item of type
 * 100 or 101, builds new items from the returned HomeModuleData, inserts them right after the
 * first item of type 47, and then has the fragment and its adapter refresh.
 */
package app.ui.listener;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.fragment.EventFrag;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

public class EventDataCallback extends JsonResponseCallback {
    public final EventFrag eventFrag;

    public EventDataCallback(EventFrag eventFrag, Type type) {
        super(type);
        this.eventFrag = eventFrag;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        eventFrag.loadingDialog.dismissSafely();
        ToastUtils.INSTANCE.showToast(eventFrag.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        HomeModuleData data;
        Result listResponse = (Result) response;
        // The dialog is dismissed before the null check, so it closes even when the response is
        // null.
        eventFrag.loadingDialog.dismissSafely();
        if (listResponse != null) {
            // update data
            data = (HomeModuleData) listResponse.getData();
            // The iterator's own remove is used so items can be deleted while walking the list
            // without a ConcurrentModificationException.
            Iterator<HomeModuleItem> iterator = eventFrag.moduleItems.iterator();
            while (iterator.hasNext()) {
                HomeModuleItem item = iterator.next();
                if (item.getType() == 100
                        || item.getType() == 101) {
                    iterator.remove();
                }
            }
            List<HomeModuleData> list = new ArrayList<>();
            list.add(data);
            List<HomeModuleItem> moduleItems = new ArrayList<>();
            // The builder reads a list of module data, so the single result is wrapped in a
            // one-element list.
            AppUtils.buildHomeModuleItems(eventFrag, list, moduleItems, -1);
            // If no item of type 47 exists, the new items are never inserted, yet the old type 100
            // and 101 items stay removed.
            for (int i = 0; i < eventFrag.moduleItems.size(); i++) {
                HomeModuleItem item = eventFrag.moduleItems.get(i);
                if (item.getType() == 47) {
                    eventFrag.moduleItems.addAll(i + 1, moduleItems);
                    break;
                }
            }
            eventFrag.updateModuleItems();
            eventFrag.contentAdapter.notifyDataSetChanged();
        }
    }

}
