/*
 * Plain data holder for one task item: text, image URLs, times, status fields, an image ratio and
 * a Tips rule, every field read-only through getters.
 */
package com.lannenix.lannenix.bean;

public class TaskInfo{

    private String title;
    private String img;
    private String bg_img;
    private String game_url;
    private int left_times;
    private String status_sign;
    private String free_type;
    /**
     * The start and end times are raw strings; nothing here parses or checks them.
     */
    private String sta_time;
    private String end_time;
    private String id;

    private int status;
    private String status_msg;
    /**
     * img_ratio defaults to 0 when unset, so check it before dividing by it.
     */
    private float img_ratio;
    private Tips rule;

    public String getBg_img() {
        return bg_img;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFree_type() {
        return free_type;
    }

    public String getGame_url() {
        return game_url;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public float getImg_ratio() {
        return img_ratio;
    }

    public int getLeft_times() {
        return left_times;
    }

    public Tips getRule() {
        return rule;
    }

    public String getSta_time() {
        return sta_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public String getStatus_sign() {
        return status_sign;
    }

    public String getTitle() {
        return title;
    }
}
