/*
 * Pairs an item position with an offset; both are set once in the constructor and only read
 * afterwards.
 */
package com.lannenix.lannenix.bean.identify;

public class RelateProductItemPosInfo {

    private int itemPos;
    private int itemOffset;

    public RelateProductItemPosInfo(int pos,int itemOffset){
        this.itemPos = pos;
        this.itemOffset = itemOffset;
    }

    public int getItemOffset() {
        return itemOffset;
    }

    public int getItemPos() {
        return itemPos;
    }
}
