package app.ui.listener;

import app.home.adapter.ScoreNavAdapter;
import app.ui.util.MessageBuilders;

import android.view.View;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.fragment.EventFrag;

public final class EventNavItemClickListener implements a.a.a.a.a.k.b_2 {
    public final EventFrag fragment;

    public EventNavItemClickListener(EventFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        EventFrag eventFrag = this.fragment;
        ScoreNavAdapter scoreNavAdapter = eventFrag.scoreNavAdapter;
        scoreNavAdapter.selectedPosition = position;
        scoreNavAdapter.notifyDataSetChanged();
        eventFrag.showSortPopup(((HomeModuleData.ScoreNav) MessageBuilders.getScoreNavItem(eventFrag.scoreNavItem, position)).getList(), position);
    }
}
