// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): a product and its price.
package com.criteo.events.product;

public class Product {
    private final String productId;
    private final double price;

    public Product(String productId, double price) {
        this.productId = productId;
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public double getPrice() {
        return price;
    }
}
