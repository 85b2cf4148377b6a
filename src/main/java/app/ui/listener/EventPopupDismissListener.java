package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.lannenix.lannenix.fragment.EventFrag;

public final class EventPopupDismissListener implements PopupWindow.OnDismissListener {
    public final EventFrag eventFrag;

    public EventPopupDismissListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public final void onDismiss() {
        // Every dismissal hides bgView and resets selectedPosition to -1, so no nav item stays
        // selected.
        eventFrag.bgView.setVisibility(View.GONE);
        eventFrag.scoreNavAdapter.selectedPosition = -1;
        eventFrag.scoreNavAdapter.notifyDataSetChanged();
    }
}
