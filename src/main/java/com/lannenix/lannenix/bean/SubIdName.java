/*
 * Extends IdName with a list of sub-entries; the Parcel constructor passes the whole parcel to
 * IdName and reads nothing into sub_cate.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;

import java.util.List;

public class SubIdName extends IdName {

    private List<IdName> sub_cate;

    public SubIdName(Parcel source) {
        super(source);
    }

    public List<IdName> getSub_cate() {
        return sub_cate;
    }
}
