/*
 * Pairs an int with a checked flag. Both are given to the constructor and can be changed later.
 * setChecked writes the isChecked field that the boolean getter isChecked() returns.
 */
package com.lannenix.lannenix.bean;

public class NumberSelectBean {
    private int number;
    private boolean isChecked;

    public NumberSelectBean(int number, boolean isChecked) {
        this.number = number;
        this.isChecked = isChecked;
    }

    public int getNumber() {
        return number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
