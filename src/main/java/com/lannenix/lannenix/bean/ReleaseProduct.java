/*
 * Pairs a product id with a float score, both fixed at construction, with no getters or setters.
 */
package com.lannenix.lannenix.bean;

public class ReleaseProduct {
    private int id;
    private float my_score;

    public ReleaseProduct(int id, float my_score) {
        this.id = id;
        this.my_score = my_score;
    }
}
