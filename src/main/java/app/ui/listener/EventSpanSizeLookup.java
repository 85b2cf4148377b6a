/*
 * Gives each event-page row its width in a 60-span grid by item type. 60 is a full row, so 30 puts
 * two items in a row, 20 three, 15 four, 12 five and 10 six.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.EventFrag;

public class EventSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final EventFrag eventFrag;

    public EventSpanSizeLookup(EventFrag eventFrag) {
        this.eventFrag = eventFrag;
    }

    @Override public int getSpanSize(int position) {
        // Out-of-range positions get a full row instead of throwing.
        if (position < 0 || position >= eventFrag.moduleItems.size()) {
            return 60;
        }

        switch (eventFrag.moduleItems.get(position).getType()) {
            case 3:
            case 101:
                return 30;
            case 5:
            case 19:
                return 15;
            case 24:
                return 10;
            case 11:
                return 12;
            case 18:
                return 20;
            case 28: {
                // Type 28 divides the row by columns_num: 3 columns gives 60 / 3 = 20, and 7
                // rounds down to 8. Zero or a negative count falls back to 15.
                int col = eventFrag.moduleItems.get(position).getHomeModuleData().getColumns_num();
                if (col > 0) {
                    return 60 / col;
                } else {
                    return 15;
                }
            }
            default:
                return 60;
        }
    }
}
