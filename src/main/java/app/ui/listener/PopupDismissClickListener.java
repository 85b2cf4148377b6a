/*
 * Closes the event fragment's popup window on click. When popupWindow is null, the click does
 * nothing.
 */
package app.ui.listener;

import android.view.View;

import com.lannenix.lannenix.fragment.EventFrag;

public final class PopupDismissClickListener implements android.view.View.OnClickListener {
    public final EventFrag eventFrag;

    public PopupDismissClickListener(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override
    public final void onClick(View view) {
        if (eventFrag.popupWindow != null) {
            eventFrag.popupWindow.dismiss();
        }
    }
}
