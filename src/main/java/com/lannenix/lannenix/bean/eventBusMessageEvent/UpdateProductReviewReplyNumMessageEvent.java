/*
 * Carries the product id and comment id of the comment whose reply count changed. The new count
 * itself is not included, so receivers must get it from elsewhere.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知评论回复数量变化的消息类*/
public class UpdateProductReviewReplyNumMessageEvent {
    private int productId;//商品的ID
    private int commentId;

    public UpdateProductReviewReplyNumMessageEvent(int productId, int commentId) {
        this.productId = productId;
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getProductId() {
        return productId;
    }
}
