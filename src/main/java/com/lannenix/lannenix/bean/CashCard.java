package com.lannenix.lannenix.bean;

/**
 * The reply to redeeming a cash card: the user's new balance.
 */
public class CashCard extends Basic {
    private float money;

    public float getMoney() {
        return money;
    }
}
