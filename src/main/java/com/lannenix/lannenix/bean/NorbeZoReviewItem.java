/*
 * Wraps one row of a review screen's multi-type list, where getItemType gives the layout code.
 * Each constructor fills only the field that row type needs and leaves the others null.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NorbeZoReviewItem implements MultiItemEntity {
    /**
     * Row type codes 0 to 4 returned by getItemType. They must stay distinct so the adapter can
     * tell the layouts apart.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_RATING = 2;
    public static final int TYPE_CONTENT = 3;
    public static final int TYPE_IMG = 4;
    private int type;
    private ServiceReview review;
    private String img;
    private CommentsEntity commentsEntity;
    /**
     * Used for rows that carry no data, so every getter returns null for them.
     */
    public NorbeZoReviewItem(int type) {
        this.type = type;
    }

    public NorbeZoReviewItem(int type, ServiceReview review) {
        this.type = type;
        this.review = review;
    }

    public NorbeZoReviewItem(int type, String img) {
        this.type = type;
        this.img = img;
    }

    public NorbeZoReviewItem(int type, CommentsEntity commentsEntity) {
        this.type = type;
        this.commentsEntity = commentsEntity;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public ServiceReview getReview() {
        return review;
    }

    public CommentsEntity getCommentsEntity() {
        return commentsEntity;
    }

    public String getImg() {
        return img;
    }
}
