package app.cart.popup;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpecGridSpanSizer extends GridLayoutManager.SpanSizeLookup {
    public final SpecSelectPpw popup;

    public SpecGridSpanSizer(SpecSelectPpw popup) {
        this.popup = popup;
    }

    @Override
    public int getSpanSize(int position) {
        // The quantity row takes the whole width, spec images take one column each.
        if (popup.items.get(position).getType() == 1) {
            // 6 must equal the grid's span count so that this row fills the width. Type 1 must
            // match SpecItemTypeResolver.
            return 6;
        } else {
            return 1;
        }
    }
}
