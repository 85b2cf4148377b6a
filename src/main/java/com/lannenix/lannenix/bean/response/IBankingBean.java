/*
 * Carries one banking choice (sign, image and title strings plus an int selected value) and moves
 * it between Android components as a Parcel. The Parcel constructor is the only constructor here,
 * and it must read the fields in exactly the order writeToParcel writes them.
 */
package com.lannenix.lannenix.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class IBankingBean implements Parcelable {

    private String sign;
    private String img;
    private String title;
    private int selected;

    public String getImg() {
        return img;
    }

    public int getSelected() {
        return selected;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sign, img, title, then selected. Reordering these without the same change in the
     * Parcel constructor shifts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeString(img);
        dest.writeString(title);
        dest.writeInt(selected);
    }

    public static final Creator<IBankingBean> CREATOR = new Creator<IBankingBean>() {
        @Override
        public IBankingBean createFromParcel(Parcel in) {
            return new IBankingBean(in);
        }

        @Override
        public IBankingBean[] newArray(int size) {
            return new IBankingBean[size];
        }
    };

    public IBankingBean(Parcel in) {
        sign = in.readString();
        img = in.readString();
        title = in.readString();
        selected = in.readInt();
    }
}
