/*
 * Carries a user id and an int follow status, so other screens can update that user's follow
 * state. Values are fixed once built.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * Community中关注状态的消息实体类
 */
public class CommunityFollowEvent {
    private String userId;
    private int followStatus;

    public CommunityFollowEvent(String userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getUserId() {
        return userId;
    }
}
