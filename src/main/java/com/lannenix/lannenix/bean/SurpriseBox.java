/*
 * Parcelable wrapper around a single log_id string.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SurpriseBox implements Parcelable {

    private String log_id;


    public SurpriseBox(Parcel in) {
        log_id = in.readString();
    }


    public String getLog_id() {
        return log_id;
    }


    /**
     * Writes only log_id, matching the one readString in the constructor; any new field must be
     * written and read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.log_id);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<SurpriseBox> CREATOR = new Creator<SurpriseBox>() {
        @Override
        public SurpriseBox createFromParcel(Parcel in) {
            return new SurpriseBox(in);
        }

        @Override
        public SurpriseBox[] newArray(int size) {
            return new SurpriseBox[size];
        }
    };
}
