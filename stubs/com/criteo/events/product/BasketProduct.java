// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): a product in the basket and its quantity.
package com.criteo.events.product;

public class BasketProduct extends Product {
    private final int quantity;

    public BasketProduct(String productId, double price, int quantity) {
        super(productId, price);
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }
}
