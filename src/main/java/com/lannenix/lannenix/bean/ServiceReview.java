/*
 * Moves one rating criterion between components as a Parcel. setScore changes the score after it
 * is read, and writeToParcel sends the current score back out after id and name.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service rating criterion of an order: its id, name and the score given (0 = not rated yet).
 */
public class ServiceReview implements Parcelable {
    private String id;
    private String name;
    private int score;

    /**
     * The order must mirror writeToParcel: two strings, then the int score.
     */
    public ServiceReview(Parcel in) {
        id = in.readString();
        name = in.readString();
        score = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    /**
     * Changes only this object; another component sees the new score once the object is written to
     * a parcel again.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public static final Creator<ServiceReview> CREATOR = new Creator<ServiceReview>() {
        @Override
        public ServiceReview createFromParcel(Parcel in) {
            return new ServiceReview(in);
        }

        @Override
        public ServiceReview[] newArray(int size) {
            return new ServiceReview[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(score);
    }
}
