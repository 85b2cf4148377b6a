/*
 * Maps each row's item type to a span size, with 60 as the full-width default. For example, type 3
 * rows take 30 and type 24 rows take 10.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.NorbeZoHomeFragment;

public class NorbeZoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NorbeZoHomeFragment fragment;

    public NorbeZoSpanSizeLookup(NorbeZoHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Positions outside the item list get the full 60 instead of throwing.
        if (position < 0 || position >= fragment.items.size()) {
            return 60;
        }

        switch (fragment.items.get(position).getType()) {
            case 3:
                return 30;
            case 5:
            case 19:
                return 15;
            case 11:
                return 12;
            case 24:
                return 10;
            case 28:
                int width = 15;
                int col = fragment.items.get(position).getHomeModuleData().getColumns_num();
                // Type 28 divides 60 by the module's column count, so 4 columns give 15 each. A
                // count of zero or less falls back to 15, which avoids dividing by zero.
                if (col > 0) {
                    width = 60 / col;
                }
                return width;
            case 101:
                return 30;
            case 18:
                return 20;
        }

        return 60;
    }
}
