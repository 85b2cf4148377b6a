/*
 * Adds an image path and its float ratio to the fields of Basic; both are read-only here.
 */
package com.lannenix.lannenix.bean;

public class UploadImageBean extends Basic{
    private String image_path;
    private float image_ratio;

    public String getImage_path() {
        return image_path;
    }

    public float getImage_ratio() {
        return image_ratio;
    }
}
