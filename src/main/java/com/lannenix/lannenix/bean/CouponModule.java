/*
 * Describes one coupon and carries it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same fields in the same order, and that order is not
 * the declaration order, since nowStatus follows coupon_type directly. CREATOR hands each incoming
 * Parcel to that constructor. After construction, only canUse, nowStatus and expand can be
 * changed, through their setters.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponModule implements Parcelable {

    /**
     * Values for expand. EXPAND_COLLAPSE is 0, which is also what an int field holds before
     * anything sets it, so a coupon whose expand was never assigned reads as collapsed.
     */
    public static final int EXPAND_COLLAPSE = 0;
    public static final int EXPAND_EXPAND = 1;

    private String id;
    private String cid;
    private int coupon_type;
    private String coupon_logo;
    private String coupon_title;
    private float money;
    private float discount;
    private String availText;
    /**
     * Nested Parcelable written with writeParcelable, which records a null marker for a null
     * value, so a coupon without team details survives the round trip as null.
     */
    private Team.DataEntity teamDetail;
    private String multi_use_text;
    private int multi_use;
    private String tip;
    private int recommended;
    private int selected;
    private String periodText;
    private String platform_text;
    private String desc;
    private int points;

    /**
     * Declared apart from the other ints, but in the parcel it travels right after coupon_type,
     * not here.
     */
    private int nowStatus;

    private int canUse;
    private int condition_can_get;
    private String conditionText;

    private String useLink;

    public int getExpand() {
        return expand;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }

    private String msg;
    /**
     * Last value written to and read from the parcel; a new field appended after it on both sides
     * leaves every earlier position intact.
     */
    private int expand;

    /**
     * Reads fields strictly in the order writeToParcel writes them. Inserting, removing or moving
     * one read without the matching write shifts every later value, so a string would be read
     * where an int was written.
     */
    public CouponModule(Parcel in) {
        id = in.readString();
        cid = in.readString();
        coupon_type = in.readInt();
        nowStatus = in.readInt();
        coupon_logo = in.readString();
        coupon_title = in.readString();
        money = in.readFloat();
        discount = in.readFloat();
        availText = in.readString();
        // Passes Team.DataEntity's class loader so the class named inside the parcel can be
        // resolved when the object is rebuilt.
        teamDetail = in.readParcelable(Team.DataEntity.class.getClassLoader());
        multi_use_text = in.readString();
        multi_use = in.readInt();
        tip = in.readString();
        recommended = in.readInt();
        selected = in.readInt();
        periodText = in.readString();
        platform_text = in.readString();
        desc = in.readString();
        points = in.readInt();
        canUse = in.readInt();
        condition_can_get = in.readInt();
        conditionText = in.readString();
        useLink = in.readString();
        msg = in.readString();
        expand = in.readInt();
    }

    /**
     * Android looks up a static field with exactly this name to rebuild Parcelable objects, so
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<CouponModule> CREATOR = new Creator<CouponModule>() {
        @Override
        public CouponModule createFromParcel(Parcel in) {
            return new CouponModule(in);
        }

        @Override
        public CouponModule[] newArray(int size) {
            return new CouponModule[size];
        }
    };

    public String getAvailText() {
        return availText;
    }

    public int getCanUse() {
        return canUse;
    }

    public String getCid() {
        return cid;
    }

    public String getConditionText() {
        return conditionText;
    }

    public int getCondition_can_get() {
        return condition_can_get;
    }

    public String getCoupon_logo() {
        return coupon_logo;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public String getDesc() {
        return desc;
    }

    public float getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public int getMulti_use() {
        return multi_use;
    }

    public String getMulti_use_text() {
        return multi_use_text;
    }

    public int getNowStatus() {
        return nowStatus;
    }

    public String getPeriodText() {
        return periodText;
    }

    public String getPlatform_text() {
        return platform_text;
    }

    public int getPoints() {
        return points;
    }

    public int getRecommended() {
        return recommended;
    }

    public int getSelected() {
        return selected;
    }

    public Team.DataEntity getTeamDetail() {
        return teamDetail;
    }

    public String getTip() {
        return tip;
    }

    public String getUseLink() {
        return useLink;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public void setNowStatus(int nowStatus) {
        this.nowStatus = nowStatus;
    }

    /**
     * 0 states that the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cid);
        dest.writeInt(coupon_type);
        dest.writeInt(nowStatus);
        dest.writeString(coupon_logo);
        dest.writeString(coupon_title);
        dest.writeFloat(money);
        dest.writeFloat(discount);
        dest.writeString(availText);
        dest.writeParcelable(teamDetail, flags);
        dest.writeString(multi_use_text);
        dest.writeInt(multi_use);
        dest.writeString(tip);
        dest.writeInt(recommended);
        dest.writeInt(selected);
        dest.writeString(periodText);
        dest.writeString(platform_text);
        dest.writeString(desc);
        dest.writeInt(points);
        dest.writeInt(canUse);
        dest.writeInt(condition_can_get);
        dest.writeString(conditionText);
        dest.writeString(useLink);
        dest.writeString(msg);
        dest.writeInt(expand);
    }
}
