/*
 * Carries an id, a name and a selected flag between Android components through a Parcel. The
 * fields are written in the order id, name, selected and read back in that same order through
 * CREATOR.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An id and a name, with a selected flag (1 selected, 0 not), passed as a Parcelable.
 */
public class IdName implements Parcelable {
    private String id;
    private String name;
    private int selected;

    public IdName(String id, String name, int selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other would
     * swap the two strings or misread the int.
     */
    public IdName(Parcel in) {
        id = in.readString();
        name = in.readString();
        selected = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * The Parcelable machinery uses this to rebuild single instances and arrays of them.
     */
    public static final Creator<IdName> CREATOR = new Creator<IdName>() {
        @Override
        public IdName createFromParcel(Parcel in) {
            return new IdName(in);
        }

        @Override
        public IdName[] newArray(int size) {
            return new IdName[size];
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
        dest.writeInt(selected);
    }
}
