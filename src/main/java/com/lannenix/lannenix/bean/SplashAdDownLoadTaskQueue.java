/*
 * Describes one splash image download: the block index and ad id it is tied to, the remote image
 * URL and a local file path. The constructor sets all four values, and they never change
 * afterwards.
 */
package com.lannenix.lannenix.bean;

public class SplashAdDownLoadTaskQueue {
    private int splashBlockIndex;
    private int splashAdId;
    private String imgUrl;
    private String localFilePath;

    public SplashAdDownLoadTaskQueue(int splashBlockIndex, int splashAdId, String imgUrl, String localFilePath) {
        this.splashBlockIndex = splashBlockIndex;
        this.splashAdId = splashAdId;
        this.imgUrl = imgUrl;
        this.localFilePath = localFilePath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public int getSplashAdId() {
        return splashAdId;
    }

    public int getSplashBlockIndex() {
        return splashBlockIndex;
    }
}
