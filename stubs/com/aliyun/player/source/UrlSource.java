// Plain stand-in for the Aliyun player SDK (video; not served, not rebuilt, no native code): the address of the video.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
