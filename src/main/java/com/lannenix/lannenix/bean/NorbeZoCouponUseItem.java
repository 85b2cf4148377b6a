/*
 * Wraps either a section heading or a coupon as one row of a multi-type list: getItemType returns
 * the stored type, so the adapter picks the layout from TITLE, SUB_TITLE, AVAIL_COUPON or
 * UN_AVAIL_COUPON. The row parcels as type, title, coupon.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class NorbeZoCouponUseItem implements MultiItemEntity, Parcelable {

    public static final int TITLE = 0;//标题分组title
    public static final int SUB_TITLE = 1;//子标题title
    public static final int AVAIL_COUPON = 2;//可用优惠券
    public static final int UN_AVAIL_COUPON = 3;//不可用优惠券

    private int type;//类型，标题栏：0 子类标题栏:1 可用优惠券:2 不可用优惠券:3
    private String title;
    private NorbeZoCoupon coupon;

    /**
     * Heading row; coupon stays null, and type is stored as given without a check.
     */
    public NorbeZoCouponUseItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Coupon row; title stays null, so readers of a coupon row should use getCoupon.
     */
    public NorbeZoCouponUseItem(int type, NorbeZoCoupon coupon) {
        this.type = type;
        this.coupon = coupon;
    }

    public NorbeZoCoupon getCoupon() {
        return coupon;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads back in write order; whichever of title and coupon was unset round-trips as null.
     */
    public NorbeZoCouponUseItem(Parcel in) {
        type = in.readInt();
        title = in.readString();
        coupon = in.readParcelable(NorbeZoCoupon.class.getClassLoader());
    }

    public static final Creator<NorbeZoCouponUseItem> CREATOR = new Creator<NorbeZoCouponUseItem>() {
        @Override
        public NorbeZoCouponUseItem createFromParcel(Parcel in) {
            return new NorbeZoCouponUseItem(in);
        }

        @Override
        public NorbeZoCouponUseItem[] newArray(int size) {
            return new NorbeZoCouponUseItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeParcelable(coupon, flags);
    }
}
