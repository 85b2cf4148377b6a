/*
 * Holds a cash-back (现金宝) balance, the days until it can be used, its expiry date, display texts
 * for both and a Tips object, and carries them between Android components as a Parcelable. Fields
 * are filled only by the two constructors: the five-argument one leaves tip_text null, while the
 * Parcel constructor also restores tip_text. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back strictly in sequence.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现金宝
 *
 */

public class CashBack implements Parcelable {
    private float total_cashback_money;// 现金宝余额
    private int cashback_need_days;// 多少天以后可用
    private String cashback_expired_date;// 现金宝有效期
    private String total_cashback_money_tip;// 现金宝余额描述
    private String cashback_expired_date_tip;// 有效期描述
    private Tips tip_text;// 规则图标文案

    public String getCashback_expired_date() {
        return cashback_expired_date;
    }

    public String getCashback_expired_date_tip() {
        return cashback_expired_date_tip;
    }

    public int getCashback_need_days() {
        return cashback_need_days;
    }

    public Tips getTip_text() {
        return tip_text;
    }

    public float getTotal_cashback_money() {
        return total_cashback_money;
    }

    public String getTotal_cashback_money_tip() {
        return total_cashback_money_tip;
    }

    /**
     * Leaves tip_text null; writeToParcel then writes a null parcelable, which readParcelable
     * returns as null.
     */
    public CashBack(float total_cashback_money, int cashback_need_days, String cashback_expired_date, String total_cashback_money_tip, String cashback_expired_date_tip) {
        this.total_cashback_money = total_cashback_money;
        this.cashback_need_days = cashback_need_days;
        this.cashback_expired_date = cashback_expired_date;
        this.total_cashback_money_tip = total_cashback_money_tip;
        this.cashback_expired_date_tip = cashback_expired_date_tip;
    }

    /**
     * Reads in the exact order writeToParcel writes (float, int, three strings, then the Tips);
     * reordering either side shifts every later read onto the wrong field.
     */
    public CashBack(Parcel in) {
        total_cashback_money = in.readFloat();
        cashback_need_days = in.readInt();
        cashback_expired_date = in.readString();
        total_cashback_money_tip = in.readString();
        cashback_expired_date_tip = in.readString();
        tip_text = in.readParcelable(Tips.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(total_cashback_money);
        dest.writeInt(cashback_need_days);
        dest.writeString(cashback_expired_date);
        dest.writeString(total_cashback_money_tip);
        dest.writeString(cashback_expired_date_tip);
        dest.writeParcelable(tip_text, flags);
    }

    public static final Creator<CashBack> CREATOR = new Creator<CashBack>() {
        @Override
        public CashBack createFromParcel(Parcel in) {
            return new CashBack(in);
        }

        @Override
        public CashBack[] newArray(int size) {
            return new CashBack[size];
        }
    };
}
