/*
 * Extends IdName with a total count; construction from a Parcel is left entirely to IdName.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;

public class CityIdName extends IdName {

    private int total;

    public CityIdName(Parcel p){
        super(p);
    }

    public int getTotal() {
        return total;
    }
}
