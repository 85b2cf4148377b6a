package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * Posted when an article is deleted, with the id of the user who wrote it.
 */
public class ArticleDeleteEvent {
    private String articleId;
    private String userId;

    public ArticleDeleteEvent(String articleId, String userId) {
        this.articleId = articleId;
        this.userId = userId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getUserId() {
        return userId;
    }
}
