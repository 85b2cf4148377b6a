package com.lannenix.lannenix.adapter;

/**
 * Holds no fields, so its ViewBinding has nowhere to store the bound category view.
 */
public class DrawerMenuCategoryExpandableListAdapter$GroupViewHolder {}
