/*
 * Holds an item position together with four float edge coordinates; every value is fixed by the
 * constructor and is read back only through getters.
 */
package com.lannenix.lannenix.bean;

public class RvGroupTitleItemClickInfo {
    private float left;
    private float top;
    private float right;
    private float bottom;
    private int itemPos;

    /**
     * The argument order differs from the field order: position comes first, then left, top,
     * right, bottom.
     */
    public RvGroupTitleItemClickInfo(int itemPos, float left, float top, float right, float bottom) {
        this.itemPos = itemPos;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getBottom() {
        return bottom;
    }

    public int getItemPos() {
        return itemPos;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getTop() {
        return top;
    }
}
