package com.lannenix.lannenix.bean;

/**
 * The update-check reply: status (0 none, 2 optional, 3 forced), the new version, its notes and
 * the apk to download (or google_play = 1 to update through the store).
 */
public class AppUpdate {
    private int status;
    private String version_name;
    private String content;
    private int version_code;
    private String apk_url;
    private long apk_size;
    private String apk_size_text;
    private int google_play;

    public int getStatus() {
        return status;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getContent() {
        return content;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getApk_url() {
        return apk_url;
    }

    public long getApk_size() {
        return apk_size;
    }

    public String getApk_size_text() {
        return apk_size_text;
    }

    public int getGoogle_play() {
        return google_play;
    }
}
