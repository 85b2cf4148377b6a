/*
 * Carries a product id and an int collect status. It differs from the team-id collect event in
 * keying the product by a string id.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class CommunityProductCollectEvent {
    private String productId;
    private int collectStatus;

    public CommunityProductCollectEvent(String productId, int collectStatus) {
        this.productId = productId;
        this.collectStatus = collectStatus;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public String getProductId() {
        return productId;
    }
}
