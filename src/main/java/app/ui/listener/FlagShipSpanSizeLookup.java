package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.FlagShipFrag;

public class FlagShipSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FlagShipFrag flagShipFrag;

    public FlagShipSpanSizeLookup(FlagShipFrag eventFrag) {
        this.flagShipFrag = eventFrag;
    }

    @Override
    public int getSpanSize(int position) {
        // Sizes are parts of 60: 60 is a full row, 30 two per row, 20 three, 15 four, 12 five and
        // 10 six.
        int spanCount = 60;

        // Positions outside moduleItems get the full 60.
        if (position >= 0 && position < flagShipFrag.moduleItems.size()) {
            switch (flagShipFrag.moduleItems.get(position).getType()) {
                case 3:
                case 101:
                    spanCount = 30;
                    break;
                case 5:
                case 19:
                    spanCount = 15;
                    break;
                case 11:
                    spanCount = 12;
                    break;
                case 24:
                    spanCount = 10;
                    break;
                case 28:
                    int columnNum = flagShipFrag.moduleItems.get(position).getHomeModuleData().getColumns_num();
                    // 60 is split by the column count: 3 columns give 20 each, and 7 gives 8
                    // because of integer division. A count of 0 or less falls back to 15.
                    spanCount = columnNum > 0 ? 60 / columnNum : 15;
                    break;
                case 18:
                    spanCount = 20;
                    break;

                default:
                    break;
            }
        }

        return spanCount;
    }
}
