/*
 * Parcelable and Serializable record of three fields: writeToParcel writes id, image1, publish,
 * and the Parcel constructor reads them back in that order.
 */
package com.lannenix.lannenix.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FreeGetTeam implements Parcelable, Serializable {
    private int id;
    private String image1;
    private int publish;

    public int getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public int getPublish() {
        return publish;
    }

    /**
     * Reads must keep the order of writeToParcel; swapping two reads would misassign values or
     * misread the parcel.
     */
    public FreeGetTeam(Parcel source) {
        this.id = source.readInt();
        this.image1 = source.readString();
        this.publish = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.image1);
        dest.writeInt(this.publish);
    }

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    public static final Creator<FreeGetTeam> CREATOR = new Creator<FreeGetTeam>() {

        @Override
        public FreeGetTeam createFromParcel(Parcel source) {
            return new FreeGetTeam(source);
        }

        @Override
        public FreeGetTeam[] newArray(int size) {
            return new FreeGetTeam[size];
        }
    };

}
