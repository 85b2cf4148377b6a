package com.lannenix.lannenix.adapter;

import android.widget.TextView;

/**
 * Holds the category text of a drawer menu group row, which its ViewBinding binds.
 */
public class DrawerMenuCategoryExpandableListAdapter$GroupViewHolder {
    public TextView tvCategory;
}
