package com.lannenix.lannenix.bean;

/**
 * What a share sheet shares: a title, the link, an image address and the product id.
 */
public class ShareEntity {
    private String title;
    private String link;
    private String image;
    private String id;

    public ShareEntity(String title, String link, String image, String id) {
        this.title = title;
        this.link = link;
        this.image = image;
        this.id = id;
    }
}
