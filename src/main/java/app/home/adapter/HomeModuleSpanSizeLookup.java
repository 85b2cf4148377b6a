/*
 * Span lookup for the 60-span grid that HomeModuleBannerAdapter builds, mapping each
 * HomeModuleItem type to a width. The adapter passed to the constructor is not kept.
 */
package app.home.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.bean.response.HomeModuleItem;

import java.util.List;

/**
 * Span size per home module type, out of a 60-span grid.
 */
public class HomeModuleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List items;

    public HomeModuleSpanSizeLookup(HomeModuleBannerAdapter adapter, List items) {
        this.items = items;
    }

    @Override
    public int getSpanSize(int position) {
        // A position outside the list falls back to a full row instead of throwing.
        if (position < 0 || position >= items.size()) {
            return 60;
        }
        switch (((HomeModuleItem) items.get(position)).getType()) {
            // For example, types 3 and 101 take 30 of 60 spans, two per row; type 24 takes 10, six
            // per row; any unlisted type takes the whole row.
            case 3:
                return 30;
            case 5:
            case 28:
                return 15;
            case 11:
                return 12;
            case 18:
                return 20;
            case 19:
                return 15;
            case 24:
                return 10;
            case 101:
                return 30;
            default:
                return 60;
        }
    }
}
