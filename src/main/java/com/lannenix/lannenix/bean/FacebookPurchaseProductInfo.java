/*
 * Holds one purchased product's id, quantity and item price, set once by the constructor with no
 * accessors.
 */
package com.lannenix.lannenix.bean;

public class FacebookPurchaseProductInfo {
    private int id;
    private int quantity;
    private float item_price;

    public FacebookPurchaseProductInfo(int id, int quantity, float item_price) {
        this.id = id;
        this.quantity = quantity;
        this.item_price = item_price;
    }
}
