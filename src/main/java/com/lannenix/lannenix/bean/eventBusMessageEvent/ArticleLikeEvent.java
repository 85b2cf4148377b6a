/*
 * Pairs an article id with its new like status, an int code shared by sender and receiver. Both
 * values are fixed once the event is built.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * 文章的like更新的EventBus消息对象
 */
public class ArticleLikeEvent {
    private String articleId;
    private int likeStatus;

    public ArticleLikeEvent(String articleId, int likeStatus) {
        this.articleId = articleId;
        this.likeStatus = likeStatus;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getLikeStatus() {
        return likeStatus;
    }
}
