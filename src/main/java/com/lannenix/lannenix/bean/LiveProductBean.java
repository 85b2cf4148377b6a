/*
 * Carries two product lists for a live session, TeamEntity items and NorbeZoTeam services, and
 * passes them between components as a Parcelable.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveProductBean implements Parcelable {

    /**
     * The getters return these same lists, not copies, so changes a caller makes are visible to
     * every holder.
     */
    private List<TeamEntity> live_teams;
    private List<NorbeZoTeam> live_services;

    /**
     * Relies on TeamEntity and NorbeZoTeam each exposing a CREATOR. Lists are read in write
     * order, teams before services.
     */
    public LiveProductBean(Parcel source) {
        live_teams = source.createTypedArrayList(TeamEntity.CREATOR);
        live_services = source.createTypedArrayList(NorbeZoTeam.CREATOR);
    }

    public static final Creator<LiveProductBean> CREATOR = new Creator<LiveProductBean>() {
        @Override
        public LiveProductBean createFromParcel(Parcel source) {
            return new LiveProductBean(source);
        }

        @Override
        public LiveProductBean[] newArray(int size) {
            return new LiveProductBean[size];
        }
    };

    public List<NorbeZoTeam> getLive_services() {
        return live_services;
    }

    public List<TeamEntity> getLive_teams() {
        return live_teams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as -1 and comes back as null.
        dest.writeTypedList(live_teams);
        dest.writeTypedList(live_services);
    }
}
