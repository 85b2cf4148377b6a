/*
 * Holds a width-to-height ratio as two integers and carries it through a Parcel. writeToParcel
 * writes ratioX and then ratioY, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.lannenix.lannenix.newworld.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 宽高等比例
 */
public class Aspect implements Parcelable {

    public int ratioX;

    public int ratioY;

    public Aspect(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ratioX);
        dest.writeInt(ratioY);
    }

    /**
     * Reads must follow the write order in writeToParcel, or the two ratios would be swapped.
     */
    public Aspect(Parcel in) {
        ratioX = in.readInt();
        ratioY = in.readInt();
    }

    public static final Parcelable.Creator<Aspect> CREATOR =
            new Parcelable.Creator<Aspect>() {
                @Override
                public Aspect createFromParcel(Parcel source) {
                    return new Aspect(source);
                }

                @Override
                public Aspect[] newArray(int size) {
                    return new Aspect[size];
                }
            };

}
