package app.ui.listener;

import app.home.adapter.FlashSaleTitleAdapter;

import com.lannenix.lannenix.fragment.EventFrag;

public final class EventItemClickListener implements FlashSaleTitleAdapter.OnTitleSelectedListener {
    public final EventFrag eventFrag;

    public EventItemClickListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public final void onSelected(int position) {
        // The tapped position indexes flashSaleTitles, and the page reloads with that title's id.
        eventFrag.reload(eventFrag.flashSaleTitles.get(position).getId());
    }
}
