/*
 * Carries a product-list layout type as an int code whose values the sender and receiver agree on.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ChangeProductListTypeMessageEvent {
    private int listType;

    public ChangeProductListTypeMessageEvent(int listType){
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }
}
