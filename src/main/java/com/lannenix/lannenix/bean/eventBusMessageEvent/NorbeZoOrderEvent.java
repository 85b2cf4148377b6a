/*
 * Wraps one NorbeZoOrder. The reference is stored, not copied, so receivers see any later changes
 * made to that object.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

import com.lannenix.lannenix.bean.NorbeZoOrder;

/**
 * 美容直播发起订单
 */

public class NorbeZoOrderEvent {
    private NorbeZoOrder order;

    public NorbeZoOrderEvent(NorbeZoOrder order){
        this.order = order;
    }

    public NorbeZoOrder getOrder() {
        return order;
    }
}
