/*
 * Holds one receipt account's display data: a name, an account holder name and number, an image,
 * two colour strings, an id and a selected flag.
 */
package com.lannenix.lannenix.bean;

public class UploadReceiptBean {
    private String id;
    private String name;
    private String account_name;
    private String account_number;
    private String image;
    private String start_color;
    private String end_color;
    private int selected;

    /**
     * Sets only five fields. id and image stay null and selected stays 0, because this class has
     * no setter or other constructor that fills them.
     */
    public UploadReceiptBean(String name, String account_name, String account_number, String start_color,String end_color) {
        this.name = name;
        this.account_name = account_name;
        this.account_number = account_number;
        this.start_color = start_color;
        this.end_color = end_color;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getEnd_color() {
        return end_color;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public String getStart_color() {
        return start_color;
    }
}
