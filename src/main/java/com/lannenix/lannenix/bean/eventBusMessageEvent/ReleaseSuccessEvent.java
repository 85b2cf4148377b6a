/*
 * Carries the string id of the article that was just published.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * 发布文章成功的EventBus消息
 */
public class ReleaseSuccessEvent {
    private String articleId;
    public ReleaseSuccessEvent(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleId() {
        return articleId;
    }
}
