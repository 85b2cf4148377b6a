/*
 * Carries an int video type that selects the playback method, plus the video link. The type's
 * codes are shared with the receiver and are not checked here.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知用什么方式播放商品的视频*/
public class PlayProductVideoMessageEvent {
    private int videoType;
    /**视频的链接地址*/
    private String videoUrl;

    public PlayProductVideoMessageEvent(int videoType,String videoUrl){
        this.videoType = videoType;
        this.videoUrl = videoUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
