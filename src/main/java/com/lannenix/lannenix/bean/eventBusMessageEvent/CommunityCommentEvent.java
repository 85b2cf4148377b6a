package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * Posted when a comment is added to an article, with the id of the user who wrote the article.
 */
public class CommunityCommentEvent {
    private String articleId;
    private String userId;

    public CommunityCommentEvent(String articleId, String userId) {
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
