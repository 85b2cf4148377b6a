/*
 * Read-only flash-sale slot record: all eight fields are private with getters only and never
 * assigned here, so unset strings read as null and numbers as 0; cron_time is a long and selected
 * an int, not a boolean.
 */
package com.lannenix.lannenix.bean.response;

public class FlashSaleListTitle {
    private String id;
    private long cron_time;
    private int status;
    private String day;
    private String hour;
    private String status_string;
    private int selected;
    private String countDownTitle;

    public String getCountDownTitle() {
        return countDownTitle;
    }

    public long getCron_time() {
        return cron_time;
    }

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getId() {
        return id;
    }

    public int getSelected() {
        return selected;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_string() {
        return status_string;
    }
}
