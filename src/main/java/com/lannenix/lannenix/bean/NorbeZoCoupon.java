/*
 * Carries one coupon between Android components as a Parcelable: its id, title, validity times,
 * money and discount values, and whether it is chosen for use. The parcel constructor and
 * writeToParcel handle the eleven values in declaration order, so any new field has to go in at
 * the same position on both sides or every later read shifts. Only getters are exposed, so
 * selected keeps whatever value it arrived with.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NorbeZoCoupon implements Parcelable {

    private String cid;
    private String title;
    private String avail;
    private String applay_time;
    private String expire_time;
    private String money;
    private String discount;
    private String discount_limit;
    /**
     * couponMoney is the only amount held as a float; money, discount and discount_limit stay
     * Strings and are parcelled with writeString.
     */
    private float couponMoney;
    private String description;
    private int selected;//是否选中使用

    /**
     * Reads strings for the first eight values, then a float, a string and an int; swapping the
     * readFloat with a neighbouring readString would misread everything after it.
     */
    public NorbeZoCoupon(Parcel in) {
        cid = in.readString();
        title = in.readString();
        avail = in.readString();
        applay_time = in.readString();
        expire_time = in.readString();
        money = in.readString();
        discount = in.readString();
        discount_limit = in.readString();
        couponMoney = in.readFloat();
        description = in.readString();
        selected = in.readInt();
    }

    public static final Creator<NorbeZoCoupon> CREATOR = new Creator<NorbeZoCoupon>() {
        @Override
        public NorbeZoCoupon createFromParcel(Parcel in) {
            return new NorbeZoCoupon(in);
        }

        @Override
        public NorbeZoCoupon[] newArray(int size) {
            return new NorbeZoCoupon[size];
        }
    };

    public String getApplay_time() {
        return applay_time;
    }

    public String getAvail() {
        return avail;
    }

    public String getCid() {
        return cid;
    }

    public float getCouponMoney() {
        return couponMoney;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_limit() {
        return discount_limit;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getMoney() {
        return money;
    }

    public int getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(title);
        dest.writeString(avail);
        dest.writeString(applay_time);
        dest.writeString(expire_time);
        dest.writeString(money);
        dest.writeString(discount);
        dest.writeString(discount_limit);
        dest.writeFloat(couponMoney);
        dest.writeString(description);
        dest.writeInt(selected);
    }
}
