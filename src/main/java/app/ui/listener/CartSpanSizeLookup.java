/*
 * Tells the cart grid how many spans each row takes. Type-11 items take one span, and every other
 * item takes two.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.CartFrag;

/**
 * @description GridLayoutManager 的span计数器
 */
public class CartSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final CartFrag fragment;

    public CartSpanSizeLookup(CartFrag fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // A position outside rvItems, which can occur while the list is changing, falls back to
        // full width instead of throwing.
        if (position < 0 || position >= fragment.rvItems.size()) {
            return 2;
        }
        if (fragment.rvItems.get(position).getType() == 11) {
            return 1;
        }
        return 2;
    }
}
