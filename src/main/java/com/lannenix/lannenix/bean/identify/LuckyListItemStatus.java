/*
 * Codes 0 to 2, with NO_PLAY, ALREAY_PLAY and FINISHED in that numeric order.
 */
package com.lannenix.lannenix.bean.identify;

public class LuckyListItemStatus {
    public static final int NO_PLAY = 0;
    public static final int ALREAY_PLAY = 1;
    public static final int FINISHED = 2;
}
