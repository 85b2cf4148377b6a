/*
 * Carries the id of the changed shipping address, so the order detail screen can reload that
 * address.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * 当收货地址修改后，OrderDetailActivity界面修改地址信息
 */
public class OrderDetailChangeAddressEvent {
    private int addressId;

    public OrderDetailChangeAddressEvent(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressId() {
        return addressId;
    }
}
