/*
 * Adds a read-only list of UploadImageBean entries to Basic.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class UploadImagesBean extends Basic {
    private List<UploadImageBean> images;

    public List<UploadImageBean> getImages() {
        return images;
    }
}
