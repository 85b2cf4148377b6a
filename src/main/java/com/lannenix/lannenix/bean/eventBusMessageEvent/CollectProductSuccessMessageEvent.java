/*
 * Carries the product's team id and an int collect tag, which separates a collect from an
 * uncollect using a code agreed with the receiver.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class CollectProductSuccessMessageEvent {//商品被收藏或取消收藏的时候，会发此EventBus消息
    private int teamId;
    private int collectTag;
    public CollectProductSuccessMessageEvent(int teamId, int collectTag){
        this.teamId = teamId;
        this.collectTag = collectTag;
    }

    public int getCollectTag() {
        return collectTag;
    }

    public int getTeamId() {
        return teamId;
    }
}
