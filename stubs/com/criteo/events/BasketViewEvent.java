// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): the basket was viewed.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.Currency;
import java.util.List;

public class BasketViewEvent extends Event {
    private final List<BasketProduct> basketProducts;
    private Currency currency;

    public BasketViewEvent(List<BasketProduct> basketProducts) {
        super("viewBasket");
        this.basketProducts = basketProducts;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public List<BasketProduct> getBasketProducts() {
        return basketProducts;
    }

    public Currency getCurrency() {
        return currency;
    }
}
