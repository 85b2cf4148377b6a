package com.lannenix.lannenix.bean;

/**
 * The url and id of an ad entry, kept as a view's tag for its click.
 */
public class AdModuleClickBean {
    private String url;
    private String id;

    public AdModuleClickBean(String url, String id) {
        this.url = url;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
