package com.lannenix.lannenix.config;

/**
 * The cart id of the last review submitted; -1 after a rejected submit.
 */
public class CartPrefs {
    public static int cartId = -1;

    public static void setCartId(int id) {
        cartId = id;
    }
}
