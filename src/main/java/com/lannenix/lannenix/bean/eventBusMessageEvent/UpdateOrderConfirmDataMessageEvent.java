/*
 * Carries an address id for the order confirm screen.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知OrderConfirmActivity更新界面的消息*/
public class UpdateOrderConfirmDataMessageEvent {
    private int addressId;

    public UpdateOrderConfirmDataMessageEvent(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressId() {
        return addressId;
    }

    /**
     * Leaves addressId at its default of 0, which a receiver cannot tell apart from an explicitly
     * passed 0.
     */
    public UpdateOrderConfirmDataMessageEvent(){}
}
