/*
 * A message with an article id and its new collect state, both set in the constructor and only
 * read afterwards, since there are no setters.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * Posted when an article is collected (1) or uncollected (0).
 */
public class ArticleCollectEvent {
    private String articleId;
    private int collectStatus;

    public ArticleCollectEvent(String articleId, int collectStatus) {
        this.articleId = articleId;
        this.collectStatus = collectStatus;
    }

    public String getArticleId() {
        return articleId;
    }

    public int getCollectStatus() {
        return collectStatus;
    }
}
