/*
 * Handles a tap on the score navigation list. It marks the tapped row as selected in the adapter
 * and redraws the list. It then opens the fragment's sort popup with that navigation entry's list
 * and the tapped position.
 */
package app.ui.listener;

import app.home.adapter.ScoreNavAdapter;
import app.ui.util.MessageBuilders;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.EventFrag;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class EventNavItemClickListener implements OnItemClickListener {
    public final EventFrag fragment;

    public EventNavItemClickListener(EventFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventFrag eventFrag = this.fragment;
        ScoreNavAdapter scoreNavAdapter = eventFrag.scoreNavAdapter;
        // The selected position is stored before notifyDataSetChanged, so the rebind sees the new
        // selection.
        scoreNavAdapter.selectedPosition = position;
        scoreNavAdapter.notifyDataSetChanged();
        eventFrag.showSortPopup(((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(eventFrag.scoreNavItem, position)).getList(), position);
    }
}
