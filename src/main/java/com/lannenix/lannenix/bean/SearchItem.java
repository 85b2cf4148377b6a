/*
 * Pairs an integer type code with a BlocksEntity; both are fixed at construction.
 */
package com.lannenix.lannenix.bean;

public class SearchItem {

    private int type;
    private BlocksEntity blocks;

    public SearchItem(int type, BlocksEntity blocks) {
        this.type = type;
        this.blocks = blocks;
    }

    public BlocksEntity getBlocks() {
        return blocks;
    }

    public int getType() {
        return type;
    }

    /**
     * Type codes 0 to 3 for the type field; only the blocks payload is stored, whatever the code.
     */
    public static final int TYPE_BLOCKS = 0;
    public static final int TYPE_LIST = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_REVIEW = 3;
}
