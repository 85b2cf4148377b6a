/*
 * Five strings made Parcelable so an instance can pass between Android components inside a Bundle
 * or Intent: a title, sub title, description, score tips and an image. The Parcel constructor and
 * writeToParcel must handle the fields in one shared order.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseScore implements Parcelable {
    private String title;
    private String sub_title;
    private String desc;
    private String score_tips;
    private String img;

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getScore_tips() {
        return score_tips;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads in exactly the order writeToParcel writes. If two lines are swapped, values land in
     * the wrong fields without any error, for example desc ending up in sub_title.
     */
    public ReleaseScore(Parcel in) {
        title = in.readString();
        sub_title = in.readString();
        desc = in.readString();
        score_tips = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString later returns null for it, so unset fields
        // survive the round trip as null.
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(desc);
        dest.writeString(score_tips);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR; Android looks it up by that name
     * to rebuild instances and arrays.
     */
    public static final Creator<ReleaseScore> CREATOR = new Creator<ReleaseScore>() {
        @Override
        public ReleaseScore createFromParcel(Parcel in) {
            return new ReleaseScore(in);
        }

        @Override
        public ReleaseScore[] newArray(int size) {
            return new ReleaseScore[size];
        }
    };
}
