/*
 * Gives the category grid its span sizes. Items of type 1 take one span, and every other item
 * takes three.
 */
package app.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lannenix.lannenix.fragment.HomeInternalCategoryFrag;

/**
 * @description GridLayoutManager 的span计数器
 */
public class HomeInternalSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HomeInternalCategoryFrag fragment;

    public HomeInternalSpanSizeLookup(HomeInternalCategoryFrag fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // A position outside categoryItems fails this check and gets three spans instead of
        // throwing.
        if (position > -1 && position < fragment.categoryItems.size()
                && fragment.categoryItems.get(position).getItemType() == 1) {
            return 1;
        }
        return 3;
    }
}
