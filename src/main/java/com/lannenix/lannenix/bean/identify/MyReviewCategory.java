/*
 * String filter keys; REVIEW equals HostName.COMMUNITY_EXPERIENCE, and ALL equals
 * ArrivalCategory.ALL.
 */
package com.lannenix.lannenix.bean.identify;

public class MyReviewCategory {
    public static final String ALL = "all";
    public static final String UN_REVIEW = "unreview";//未评论
    public static final String REVIEW = "review";//已评论
    public static final String UN_COMMUNITY = "uncommunity";//未评测

}
