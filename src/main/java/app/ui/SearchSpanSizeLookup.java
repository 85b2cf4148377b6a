/*
 * Gives each grid position a span count from the type of productItems at that position. Types 1
 * and 4 take one span and every other type takes two, so productItems must cover every adapter
 * position.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.SearchListActivity;

public class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SearchListActivity activity;

    public SearchSpanSizeLookup(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int type = activity.productItems.get(position).getType();
        int size;
        switch (type) {
            case 1:
            case 4:
                size = 1;
                break;
            default:
                size = 2;
        }
        return size;
    }
}
