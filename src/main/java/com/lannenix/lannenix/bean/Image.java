/*
 * Carries an image address and its ratio across components through a Parcel, writing and reading
 * img first and ratio second.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image address with its width-to-height ratio, passed as a Parcelable.
 */
public class Image implements Parcelable {
    private String img;
    private float ratio;

    /**
     * This is the only constructor, so every instance is built from a parcel, reading the fields
     * in the order writeToParcel wrote them.
     */
    public Image(Parcel in) {
        img = in.readString();
        ratio = in.readFloat();
    }

    public String getImg() {
        return img;
    }

    public float getRatio() {
        return ratio;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeFloat(ratio);
    }
}
