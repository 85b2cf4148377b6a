/*
 * Carries a brand id and an int follow tag whose codes the sender and receiver agree on. Both are
 * fixed at construction.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class FollowBrandMessageEvent {
    private int brandId;
    private int followTag;

    public FollowBrandMessageEvent(int brandId,int followTag){
        this.brandId = brandId;
        this.followTag = followTag;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getFollowTag() {
        return followTag;
    }
}
