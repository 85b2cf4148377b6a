/*
 * Holds a title and a list of text lines, and passes them between Android components as a
 * Parcelable. The title is written first and then the list, and both are read back in that same
 * order.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Tips implements Parcelable {
    private String title;
    private List<String> content;

    public Tips(Parcel in) {
        title = in.readString();
        // createStringArrayList returns null when a null list was written, so getContent can
        // return null as well as an empty list.
        content = in.createStringArrayList();
    }

    public List<String> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public static final Creator<Tips> CREATOR = new Creator<Tips>() {
        @Override
        public Tips createFromParcel(Parcel in) {
            return new Tips(in);
        }

        @Override
        public Tips[] newArray(int size) {
            return new Tips[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(content);
    }
}
