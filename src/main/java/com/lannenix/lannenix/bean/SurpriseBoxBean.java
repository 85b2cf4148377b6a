/*
 * Prize data for a surprise box, passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the fields in exactly the same order, because
 * a parcel is a flat stream with no field names. CREATOR links the two when the system unparcels.
 * Coupon and cashback are nested Parcelables.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SurpriseBoxBean implements Parcelable {

    /**
     * CREATOR is declared before the fields but is only called at runtime, so its position has no
     * effect.
     */
    public static final Creator<SurpriseBoxBean> CREATOR = new Creator<SurpriseBoxBean>() {
        @Override
        public SurpriseBoxBean createFromParcel(Parcel in) {
            return new SurpriseBoxBean(in);
        }

        @Override
        public SurpriseBoxBean[] newArray(int size) {
            return new SurpriseBoxBean[size];
        }
    };

    private String prize_id;
    private String type;
    private String name;
    private String img;
    private String m_img;
    private String tips;
    private String log_id;
    private int times;
    private String url;
    private CouponModule coupon;
    private CashBack cashback;
    private int luckdraw_times;
    private int lannenix_points;
    private int lannenix_credit;

    /**
     * Reads fourteen values in write order; a mismatch shifts every later read and yields wrong
     * values or an exception.
     */
    public SurpriseBoxBean(Parcel in) {
        prize_id = in.readString();
        type = in.readString();
        name = in.readString();
        img = in.readString();
        m_img = in.readString();
        tips = in.readString();
        log_id = in.readString();
        times = in.readInt();
        url = in.readString();
        // Loads each nested parcelable with its own class's loader so that the concrete class can
        // be found.
        coupon = in.readParcelable(CouponModule.class.getClassLoader());
        luckdraw_times = in.readInt();
        lannenix_points = in.readInt();
        lannenix_credit = in.readInt();
        // Cashback is read last, although it is declared earlier, because writeToParcel writes it
        // last.
        cashback = in.readParcelable(CashBack.class.getClassLoader());
    }


    public CashBack getCashback() {
        return cashback;
    }

    public CouponModule getCoupon() {
        return coupon;
    }

    public String getImg() {
        return img;
    }

    public int getLannenix_credit() {
        return lannenix_credit;
    }

    public int getLannenix_points() {
        return lannenix_points;
    }

    public String getLog_id() {
        return log_id;
    }

    public int getLuckdraw_times() {
        return luckdraw_times;
    }

    public String getM_img() {
        return m_img;
    }

    public String getName() {
        return name;
    }

    public String getPrize_id() {
        return prize_id;
    }

    public int getTimes() {
        return times;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prize_id);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(m_img);
        dest.writeString(tips);
        dest.writeString(log_id);
        dest.writeInt(times);
        dest.writeString(url);
        // writeParcelable records a null marker when coupon or cashback is null, and
        // readParcelable returns null for it, so missing nested objects round-trip.
        dest.writeParcelable(coupon, flags);
        dest.writeInt(luckdraw_times);
        dest.writeInt(lannenix_points);
        dest.writeInt(lannenix_credit);
        dest.writeParcelable(cashback, flags);
    }
}
