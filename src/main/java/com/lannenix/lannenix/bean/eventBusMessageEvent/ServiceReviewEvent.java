/*
 * Carries the string id of the order that a service review relates to.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ServiceReviewEvent {
    private String orderId;

    public ServiceReviewEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
