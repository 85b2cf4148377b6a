/*
 * A single callback with no arguments, for signalling a result.
 */
package app.cart.dialog;

public interface ResultCallback {
    void onResult();
}
