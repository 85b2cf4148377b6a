/*
 * Holds one text in three locales, en_US, th_TH and zh_CN, each read through its own getter. It
 * implements Parcelable, which writes and reads the three strings in that fixed order. It also
 * implements Serializable, which, with no custom hooks shown, writes the same fields through
 * Java's default mechanism.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LanguageText implements Parcelable, Serializable {

    private String en_US;
    private String th_TH;
    private String zh_CN;

    /**
     * Order must match writeToParcel. A locale written as null comes back as null from readString,
     * so a getter can return null.
     */
    public LanguageText(Parcel source) {
        en_US = source.readString();
        th_TH = source.readString();
        zh_CN = source.readString();
    }

    public static final Creator<LanguageText> CREATOR = new Creator<LanguageText>() {
        @Override
        public LanguageText createFromParcel(Parcel source) {
            return new LanguageText(source);
        }

        @Override
        public LanguageText[] newArray(int size) {
            return new LanguageText[size];
        }
    };

    public String getEn_US() {
        return en_US;
    }

    public String getTh_TH() {
        return th_TH;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en_US);
        dest.writeString(th_TH);
        dest.writeString(zh_CN);
    }
}
