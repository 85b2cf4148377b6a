/*
 * Row model for a multi-type filter list; each item carries a view type constant and, for filter
 * rows, a FilterIdName. getItemType implements MultiItemEntity from BaseRecyclerViewAdapterHelper,
 * whose multi-type adapters use it to choose a layout for each row.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductListFilterItem implements MultiItemEntity {
    public static final int FILTER_ITEM    = 1;
    public static final int VIEW_ALL       = 2;
    public static final int PRICE_RANGE    = 3;
    public static final int FILTER         = 4;

    private int         type;
    private FilterIdName filterIdName;

    /**
     * Leaves filterIdName null, for rows that need no filter data.
     */
    public ProductListFilterItem(int type) {
        this.type = type;
    }

    public FilterIdName getFilterIdName() {
        return filterIdName;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public ProductListFilterItem(int type, FilterIdName filterIdName) {
        this.type = type;
        this.filterIdName = filterIdName;
    }

    /**
     * Declared last but valued 0, below the other four types (1 to 4), so all five view types stay
     * distinct.
     */
    public static final int CATEGORY_TITLE = 0;

    public static int getCategoryTitle() {
        return CATEGORY_TITLE;
    }
}
