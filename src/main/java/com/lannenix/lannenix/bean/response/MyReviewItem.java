/*
 * Wraps one row of a review list. The constructor chosen decides which single payload is set (tips
 * text, ad or review) and leaves the other two null, while type says which kind of row it is.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.MyReview;

public class MyReviewItem {

    public static final int TYPE_TIPS = 0;
    public static final int TYPE_AD = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_REVIEW = 3;
    private int type;
    private String tips;
    private HomeModuleData.DataBean ad;
    private MyReview.MyReviewEntity review;

    /**
     * Sets only type, so getTips, getAd and getReview all return null.
     */
    public MyReviewItem(int type) {
        this.type = type;
    }

    public HomeModuleData.DataBean getAd() {
        return ad;
    }

    public MyReview.MyReviewEntity getReview() {
        return review;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    /**
     * Nothing checks that type matches the payload, so new MyReviewItem(TYPE_AD, "x") builds an
     * item whose getAd() is null.
     */
    public MyReviewItem(int type, String tips) {
        this.type = type;
        this.tips = tips;
    }

    public MyReviewItem(int type, HomeModuleData.DataBean ad) {
        this.type = type;
        this.ad = ad;
    }

    public MyReviewItem(int type, MyReview.MyReviewEntity review) {
        this.type = type;
        this.review = review;
    }
}
