/*
 * Identifies which product review changed. It carries sender and receiver name strings, the
 * product id, the review's position in the list and its comment id. The two name strings let a
 * subscriber check whether the message is meant for it, and the index lets it update a single row
 * rather than the whole list.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知ProductDetailActivity的评论条目变化的消息类*/
public class UpdateProductReviewLikeMessageEvent {
    private String messageSender;
    private String messageReceiver;
    private int productId;//商品的ID
    private int commentItemIndex;//第几条评论
    private int commentId;

    public UpdateProductReviewLikeMessageEvent(String messageSender, String messageReceiver, int productId, int commentItemIndex, int commentId) {
        this.messageSender = messageSender;
        this.messageReceiver = messageReceiver;
        this.productId = productId;
        this.commentItemIndex = commentItemIndex;
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentItemIndex() {
        return commentItemIndex;
    }

    public String getMessageReceiver() {
        return messageReceiver;
    }

    public String getMessageSender() {
        return messageSender;
    }

    public int getProductId() {
        return productId;
    }
}
