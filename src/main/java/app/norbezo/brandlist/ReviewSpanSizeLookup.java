/*
 * Sets how many grid spans each review row takes, by item type: type 2 takes 3, type 4 takes 2,
 * and any other type takes 6.
 */
package app.norbezo.brandlist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoReviewActivity;

public class ReviewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final NorbeZoReviewActivity activity;

    public ReviewSpanSizeLookup(NorbeZoReviewActivity norbeZoReviewActivity) {
        this.activity = norbeZoReviewActivity;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int i2) {
        // The position indexes the activity's items list, so that list must match the adapter's
        // rows.
        int itemType = this.activity.items.get(i2).getItemType();
        if (itemType == 2) {
            return 3;
        }
        if (itemType == 4) {
            return 2;
        }
        return 6;
    }
}
