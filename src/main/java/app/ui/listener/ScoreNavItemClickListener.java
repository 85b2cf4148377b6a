package app.ui.listener;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.EventFrag;

import java.util.List;
import java.util.Map;

/**
 * Handles a pick in the score nav popup. It marks the pick selected, stores it as a filter
 * parameter and reloads the module.
 */
public final class ScoreNavItemClickListener implements OnItemClickListener {
    public final EventFrag eventFrag;
    public final List items;
    /**
     * This is the score nav slot fixed at construction. onItemClick's own position parameter
     * shadows it and indexes items.
     */
    public final int position;

    public ScoreNavItemClickListener(EventFrag eventFrag, List items, int position) {
        this.eventFrag = eventFrag;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping the option that is already selected skips the reload and only dismisses the
        // popup.
        if (((IdName) items.get(position)).getSelected() != 1) {
            // Single select: every option is cleared before the tapped one is marked.
            for (Object t : items) {
                IdName item = (IdName) t;
                item.setSelected(0);
            }

            ((IdName) items.get(position)).setSelected(1);
            ((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(eventFrag.scoreNavItem, this.position)).setName(((IdName) items.get(position)).getName());
            eventFrag.scoreNavAdapter.notifyDataSetChanged();
            eventFrag.contentAdapter.notifyDataSetChanged();

            final HomeModuleData moduleData = eventFrag.scoreNavItem.getHomeModuleData();
            final String relatedId = moduleData.getRelated_id();
            final String moduleId = moduleData.getRelated_module_id();
            String param = ((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(eventFrag.scoreNavItem, this.position)).getParameter();
            String id = ((IdName) items.get(position)).getId();
            // requestParams holds one value per parameter name, so a new pick replaces that slot's
            // old filter and keeps the other slots' filters.
            eventFrag.requestParams.put(param, id);
            // No dialog is shown while a load-more is running.
            if (!eventFrag.loadingMore) {
                eventFrag.showLoadingDialog();
            }

            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "ajax_module");
            params.put("related_type", "event");
            params.put("related_id", relatedId);
            params.put("module_id", moduleId);
            params.put("is_score_filter", "1");
            // requestParams is added last, so its entries override common params of the same name.
            params.putAll(eventFrag.requestParams);
            DeepLinkUtils.sendGetWithParams("banner/ajax.php", params, eventFrag, new EventDataCallback(eventFrag, new HomeModuleTypeToken(eventFrag).getType()));
        }

        // The popup is dismissed in every case.
        eventFrag.popupWindow.dismiss();
    }
}
