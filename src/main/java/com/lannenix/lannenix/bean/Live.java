/*
 * Describes one live stream session: ids, names, images, playback and socket addresses, share
 * data, status, viewer count, an orientation flag, start time, progress and a product list. As a
 * Parcelable, the constructor reads every field in exactly the order writeToParcel writes it, and
 * that order differs from the declaration order. Only access_user_count, live_url, live_min_url
 * and progress have setters, so those are the values that can be updated while a session is shown.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Live implements Parcelable {

    /**
     * Values for status. An unset int reads 0, which matches STATUS_STARTED, so an object whose
     * status was never assigned looks started.
     */
    public static final int STATUS_STARTED = 0;
    public static final int STATUS_NOT_STARTED = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_REPLAY = 3;

    private String id;
    private String real_live_name;
    private String bg_image;
    /**
     * An int flag that reads 0 when nothing assigned it.
     */
    private int horizontal;
    private String image;
    private String websocket_url;
    private String live_icon;
    private String share_title;
    private String share_link;
    private int status;
    private int access_user_count;
    private String live_url;
    private long progress;
    private String live_start_time;
    private String live_name;
    private String live_min_url;
    /**
     * Typed list of ReplayProduct; rebuilding it depends on ReplayProduct.CREATOR.
     */
    private List<ReplayProduct> live_teams;

    /**
     * Reads follow writeToParcel exactly: id, icon, share link and title, status, both urls,
     * socket address, both names, two images, two ints, the product list, start time, then
     * progress. Moving one read without its write shifts every later value.
     */
    public Live(Parcel source) {
        id = source.readString();
        live_icon = source.readString();
        share_link = source.readString();
        share_title = source.readString();
        status = source.readInt();
        live_url = source.readString();
        live_min_url = source.readString();
        websocket_url = source.readString();
        live_name = source.readString();
        real_live_name = source.readString();
        bg_image = source.readString();
        image = source.readString();
        access_user_count = source.readInt();
        horizontal = source.readInt();
        // writeTypedList marks a null list with -1, and createTypedArrayList returns null for it,
        // so getLive_teams can return null.
        live_teams = source.createTypedArrayList(ReplayProduct.CREATOR);
        live_start_time = source.readString();
        progress = source.readLong();
    }

    public static final Creator<Live> CREATOR = new Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel source) {
            return new Live(source);
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };

    public int getAccess_user_count() {
        return access_user_count;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLive_icon() {
        return live_icon;
    }

    public String getLive_min_url() {
        return live_min_url;
    }

    public String getLive_name() {
        return live_name;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public List<ReplayProduct> getLive_teams() {
        return live_teams;
    }

    public String getLive_url() {
        return live_url;
    }

    public long getProgress() {
        return progress;
    }

    public String getReal_live_name() {
        return real_live_name;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_title() {
        return share_title;
    }

    public int getStatus() {
        return status;
    }

    public String getWebsocket_url() {
        return websocket_url;
    }

    public void setAccess_user_count(int access_user_count) {
        this.access_user_count = access_user_count;
    }

    public void setLive_min_url(String live_min_url) {
        this.live_min_url = live_min_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(live_icon);
        dest.writeString(share_link);
        dest.writeString(share_title);
        dest.writeInt(status);
        dest.writeString(live_url);
        dest.writeString(live_min_url);
        dest.writeString(websocket_url);
        dest.writeString(live_name);
        dest.writeString(real_live_name);
        dest.writeString(bg_image);
        dest.writeString(image);
        dest.writeInt(access_user_count);
        dest.writeInt(horizontal);
        // The list sits mid-sequence, so the two reads after it depend on it being consumed in
        // full.
        dest.writeTypedList(live_teams);
        dest.writeString(live_start_time);
        dest.writeLong(progress);
    }
}
