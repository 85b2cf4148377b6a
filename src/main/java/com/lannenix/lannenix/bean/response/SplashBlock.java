/*
 * Describes one splash entry: type, begin and end time strings, ids, image, link, title and a
 * show_times limit. Three extra fields (download finished flag, downloaded size, seen count) are
 * the only ones with setters. Identity rests on id and img alone, because equals and hashCode use
 * just that pair.
 */
package com.lannenix.lannenix.bean.response;

import app.display.AppUtils;

import java.io.Serializable;

public class SplashBlock implements Serializable {
    /**
     * Streams written under a different serialVersionUID fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 3L;
    private String ad_type;
    private String begin_time;
    private String block_id;
    private String end_time;
    private String extra_data;
    private String id;
    private String img;
    private int show_times;
    private String url;
    private String team_id;
    private String title;

    private boolean isFinishDownLoad;
    private long downLoadFileSize;
    // 看到过的次数
    private int seeCount;

    /**
     * Two blocks with the same id and img are equal even if seeCount or download state differ.
     * This means the mutable fields never change how an entry is found in a set or map.
     */
    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof SplashBlock) {
            SplashBlock detail = (SplashBlock) object;
            return AppUtils.isStringEqual(getId(), detail.getId()) && AppUtils.isStringEqual(getImg(), detail.getImg());
        } else return false;
    }

    /**
     * Combines id, then img, with multiplier 31, where null counts as 0. For example, id "a" (hash
     * 97) with img null gives 31*97 = 3007.
     */
    @Override
    public int hashCode() {
        String id = getId();
        String img = getImg();
        int result = id == null ? 0 : id.hashCode();
        return 31 * result + (img == null ? 0 : img.hashCode());
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getBlock_id() {
        return block_id;
    }

    public long getDownLoadFileSize() {
        return downLoadFileSize;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExtra_data() {
        return extra_data;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public int getShow_times() {
        return show_times;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFinishDownLoad() {
        return isFinishDownLoad;
    }

    public void setDownLoadFileSize(long downLoadFileSize) {
        this.downLoadFileSize = downLoadFileSize;
    }

    public void setFinishDownLoad(boolean finishDownLoad) {
        isFinishDownLoad = finishDownLoad;
    }

    public void setSeeCount(int seeCount) {
        this.seeCount = seeCount;
    }
}
