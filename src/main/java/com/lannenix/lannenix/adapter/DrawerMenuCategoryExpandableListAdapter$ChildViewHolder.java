package com.lannenix.lannenix.adapter;

import android.widget.TextView;

/**
 * Holds the category text of a drawer menu child row, which its ViewBinding binds.
 */
public class DrawerMenuCategoryExpandableListAdapter$ChildViewHolder {
    public TextView tvCategory;
}
