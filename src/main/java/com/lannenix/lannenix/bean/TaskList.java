/*
 * One task entry: image, name, type and url strings plus three int counters, times, do_num and
 * limit. The counters default to 0 when unset, and all values are read only through getters.
 */
package com.lannenix.lannenix.bean;

public class TaskList {
    private String img;
    private String name;
    private String type;
    private String url;
    private int times;
    private int do_num;
    private int limit;

    public int getDo_num() {
        return do_num;
    }

    public String getImg() {
        return img;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public int getTimes() {
        return times;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
