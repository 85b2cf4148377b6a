/*
 * Holds one row of a shipping choice list. type picks the kind, and each constructor attaches one
 * payload: a title, an address, an express option, a collection entry or a collection type. Fields
 * not passed stay null, and there are no setters.
 */
package com.lannenix.lannenix.bean.response.order;

import com.lannenix.lannenix.bean.OrderConfirm;

public class OrderShippingItem {
    /**
     * TITLE through MAIN_INFORMATION run 0 to 5 without repeats, so each can be its own case label
     * when switching on getType.
     */
    public static final int TITLE = 0;
    public static final int ADDRESS = 1;
    public static final int ADD_ADDRESS = 2;
    public static final int EXPRESS = 3;
    public static final int COLLECTION_TYPE=4;
    public static final int MAIN_INFORMATION=5;

    private int type;
    private OrderConfirm.DataEntity.AddressesEntity addressItem;
    private OrderConfirm.DataEntity.ExpressEntity expressItem;
    private OrderConfirm.DataEntity.CollectionBean collectionItem;
    private OrderConfirm.DataEntity.CollectionTypeBean collectionTypeItem;
    private String title;

    /**
     * new OrderShippingItem(type, null) won't compile, since null fits all five two-argument
     * overloads; cast it to select one.
     */
    public OrderShippingItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public OrderShippingItem(int type, OrderConfirm.DataEntity.AddressesEntity addressItem) {
        this.type = type;
        this.addressItem = addressItem;
    }

    public OrderShippingItem(int type, OrderConfirm.DataEntity.ExpressEntity expressItem) {
        this.type = type;
        this.expressItem = expressItem;
    }
    public OrderShippingItem(int type, OrderConfirm.DataEntity.CollectionBean collectionItem) {
        this.type = type;
        this.collectionItem = collectionItem;
    }

    public int getType() {
        return type;
    }

    public OrderConfirm.DataEntity.AddressesEntity getAddressItem() {
        return addressItem;
    }

    public OrderConfirm.DataEntity.ExpressEntity getExpressItem() {
        return expressItem;
    }

    public OrderConfirm.DataEntity.CollectionBean getCollectionItem() {
        return collectionItem;
    }

    public String getTitle() {
        return title;
    }

    public OrderShippingItem(int type, OrderConfirm.DataEntity.CollectionTypeBean collectionTypeItem) {
        this.type = type;
        this.title=title;
        this.collectionTypeItem = collectionTypeItem;
    }

    public OrderConfirm.DataEntity.CollectionTypeBean getCollectionTypeItem() {
        return collectionTypeItem;
    }
}
