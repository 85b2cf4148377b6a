/*
 * String filters; ALL has the same value as MyReviewCategory.ALL.
 */
package com.lannenix.lannenix.bean.identify;

public class ArrivalCategory {
    public static final String ALL = "all";
    public static final String ARRIVAL = "arrival";//已到货
    public static final String NOT_ARRIVAL = "notarrival";//未到货
}
