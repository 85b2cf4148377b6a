// Plain stand-in for the Criteo Events SDK (ad tracking; not served, not rebuilt): an order was placed.
package com.criteo.events;

import com.criteo.events.product.BasketProduct;

import java.util.Currency;
import java.util.List;

public class TransactionConfirmationEvent extends Event {
    private final String transactionId;
    private final List<BasketProduct> basketProducts;
    private Currency currency;

    public TransactionConfirmationEvent(String transactionId, List<BasketProduct> basketProducts) {
        super("trackTransaction");
        this.transactionId = transactionId;
        this.basketProducts = basketProducts;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public List<BasketProduct> getBasketProducts() {
        return basketProducts;
    }

    public Currency getCurrency() {
        return currency;
    }
}
