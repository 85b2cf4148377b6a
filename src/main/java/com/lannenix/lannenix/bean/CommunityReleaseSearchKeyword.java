package com.lannenix.lannenix.bean;

/**
 * A search keyword of the post editor's product search: a typed suggestion (product, category or
 * brand, with its id) or plain text the user typed.
 */
public class CommunityReleaseSearchKeyword {
    private int id;
    private String name;
    private String type;

    public CommunityReleaseSearchKeyword(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
