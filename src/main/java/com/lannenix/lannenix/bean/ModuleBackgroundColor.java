package com.lannenix.lannenix.bean;

/**
 * A background colour drawn behind home modules, from top to bottom in the list's coordinates.
 */
public class ModuleBackgroundColor {
    private int color;
    private int top;
    private int bottom;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
