/*
 * Parcelable pairing an int type with a TeamEntity and a NorbeZoTeam, so one object can carry
 * either kind of item across Android components. Because writeParcelable is used on both,
 * TeamEntity and NorbeZoTeam must implement Parcelable. The Parcel constructor must read the three
 * fields in the order writeToParcel writes them.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReplayProduct implements Parcelable {
    private int          type;
    private TeamEntity   team;
    private NorbeZoTeam service;

    public ReplayProduct(Parcel in) {
        type = in.readInt();
        // Passing each class's own class loader lets Parcel find the concrete class while
        // unmarshalling.
        team = in.readParcelable(TeamEntity.class.getClassLoader());
        service = in.readParcelable(NorbeZoTeam.class.getClassLoader());
    }

    /**
     * Returns the same static CREATOR that Android finds by field name.
     */
    public static Creator<ReplayProduct> getCREATOR() {
        return CREATOR;
    }

    public NorbeZoTeam getService() {
        return service;
    }

    public TeamEntity getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // writeParcelable writes a null marker for a null team or service, and readParcelable
        // returns null for it.
        dest.writeParcelable(team, flags);
        dest.writeParcelable(service, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReplayProduct> CREATOR = new Creator<ReplayProduct>() {
        @Override
        public ReplayProduct createFromParcel(Parcel in) {
            return new ReplayProduct(in);
        }

        @Override
        public ReplayProduct[] newArray(int size) {
            return new ReplayProduct[size];
        }
    };
}
