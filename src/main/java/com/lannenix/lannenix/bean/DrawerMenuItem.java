/*
 * One entry of a drawer menu, identified by an int type from the TYPE_ constants.
 */
package com.lannenix.lannenix.bean;

public class DrawerMenuItem {

    public static final int TYPE_HOME = 0;
    public static final int TYPE_BEAUTY_DEAL = 1;
    public static final int TYPE_COUPON = 2;
    public static final int TYPE_LIVE_CHAT = 3;
    public static final int TYPE_REDEEM = 4;
    public static final int TYPE_CATEGORY = 5;
    public static final int TYPE_CATEGORY_ONE = 6;

    /**
     * The constructors do not check type against the constants, so any int is accepted.
     */
    private int type;
    /**
     * Set only by the two-argument constructor; entries built with the one-argument constructor
     * return null from getCategory.
     */
    private CategoryNav.CategoryEntity category;

    public DrawerMenuItem(int type) {
        this.type = type;
    }

    public DrawerMenuItem(int type, CategoryNav.CategoryEntity category) {
        this.type = type;
        this.category = category;
    }

    public CategoryNav.CategoryEntity getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }
}
