/*
 * Gives each item of the brand filter grid a span width equal to its item type, so the type value
 * is also the number of columns the item takes.
 */
package a.i.a.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.activity.BrandDetailAcy;

public class BrandSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BrandDetailAcy activity;

    public BrandSpanSizeLookup(BrandDetailAcy acy) {
        this.activity = acy;
    }

    @Override
    public int getSpanSize(int position) {
        if (position >= 0 && position < activity.categoryItems.size()) {
            return activity.categoryItems.get(position).getItemType();
        }
        // Any position outside categoryItems gets a width of 2.
        return 2;
    }

}
