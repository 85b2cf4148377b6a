/*
 * Generic wrapper that adds a typed data payload and a total_page count to Basic.
 */
package com.lannenix.lannenix.bean;

public class Result<T> extends Basic {

    private T data;

    private int total_page;

    public T getData() {
        return data;
    }

    public int getTotal_page() {
        return total_page;
    }
}
