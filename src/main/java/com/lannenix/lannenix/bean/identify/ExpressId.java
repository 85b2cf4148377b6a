/*
 * SAME_DAY_DELIVERY is negative, so it cannot equal any positive id.
 */
package com.lannenix.lannenix.bean.identify;

public class ExpressId {

    public static final int SAME_DAY_DELIVERY = -1;
    public static final int EMS = 4;
    public static final int MESSENGER = 716;
}
