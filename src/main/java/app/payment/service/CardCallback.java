package app.payment.service;

/**
 * The callback of an add-card request to the Samsung Pay service (PaymentManager.addCard).
 */
public interface CardCallback {
}
