// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): a product was viewed.
package com.criteo.events;

import com.criteo.events.product.Product;

import java.util.Currency;

public class ProductViewEvent extends Event {
    private final Product product;
    private Currency currency;

    public ProductViewEvent(String productId, double price) {
        super("viewProduct");
        this.product = new Product(productId, price);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Product getProduct() {
        return product;
    }

    public Currency getCurrency() {
        return currency;
    }
}
