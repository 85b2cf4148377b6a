/*
 * Describes one payment method: type code, message, title, image, an int selected value and a void
 * tip, all read-only through getters. The object is carried between Android components as a
 * Parcel, and in the code here its fields are filled only by the Parcel constructor.
 */
package com.lannenix.lannenix.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PayTypeEntity implements Parcelable {

    private String paytype;
    private String msg;
    private String title;
    private String image;
    private int selected;

    private String voidTip;

    public String getImage() {
        return image;
    }

    public String getMsg() {
        return msg;
    }

    public String getPaytype() {
        return paytype;
    }

    public int getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public String getVoidTip() {
        return voidTip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * voidTip is written last, after selected. The Parcel constructor reads in this same order, so
     * any field that is added or moved must change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paytype);
        dest.writeString(msg);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(selected);
        dest.writeString(voidTip);
    }

    public static final Creator<PayTypeEntity> CREATOR = new Creator<PayTypeEntity>() {
        @Override
        public PayTypeEntity createFromParcel(Parcel in) {
            return new PayTypeEntity(in);
        }

        @Override
        public PayTypeEntity[] newArray(int size) {
            return new PayTypeEntity[size];
        }
    };

    public PayTypeEntity(Parcel in) {
        paytype = in.readString();
        msg = in.readString();
        title = in.readString();
        image = in.readString();
        selected = in.readInt();
        voidTip = in.readString();
    }
}
