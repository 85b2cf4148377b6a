/*
 * Adds two share image URLs, one landscape and one vertical, to the fields inherited from Basic.
 */
package com.lannenix.lannenix.bean;

public class PictorialBean extends Basic {

    private String share_landscape_img_url;
    private String share_vertical_img_url;

    public String getShare_landscape_img_url() {
        return share_landscape_img_url;
    }

    public String getShare_vertical_img_url() {
        return share_vertical_img_url;
    }
}
