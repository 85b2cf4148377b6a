package com.lannenix.lannenix.bean;

/**
 * One line of a guest's local cart: the product (team) id and the quantity. Two lines are equal
 * when their ids are, so contains() finds a product whatever its quantity.
 */
public class CartEntity implements java.io.Serializable {
    private int id;
    private int quantity;

    public CartEntity(int id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CartEntity && ((CartEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
