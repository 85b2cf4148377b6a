/*
 * Holds one saved card (id, token id, brand, card number and an int selected value), built
 * directly or rebuilt from a Parcel when passed between Android components. Both constructors
 * assign every field, and no setter exists afterwards.
 */
package com.lannenix.lannenix.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SolvilixEntity implements Parcelable {
    private String cardBrand;
    private String id;
    private String tokenId;
    private String cardNum;
    private int selected;

    /**
     * The parameters run id, tokenId, cardBrand, cardNum, which differs from the field order. All
     * four are Strings, so a misordered call compiles and stores values in the wrong fields.
     */
    public SolvilixEntity(String id, String tokenId, String cardBrand, String cardNum, int selected) {
        this.id = id;
        this.tokenId = tokenId;
        this.cardBrand = cardBrand;
        this.cardNum = cardNum;
        this.selected = selected;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getId() {
        return id;
    }

    public int getSelected() {
        return selected;
    }

    public String getTokenId() {
        return tokenId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This must stay in step with the Parcel constructor, which reads the same five values in this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tokenId);
        dest.writeString(cardBrand);
        dest.writeString(cardNum);
        dest.writeInt(selected);
    }

    public static final Creator<SolvilixEntity> CREATOR = new Creator<SolvilixEntity>() {
        @Override
        public SolvilixEntity createFromParcel(Parcel in) {
            return new SolvilixEntity(in);
        }

        @Override
        public SolvilixEntity[] newArray(int size) {
            return new SolvilixEntity[size];
        }
    };

    public SolvilixEntity(Parcel in) {
        id = in.readString();
        tokenId = in.readString();
        cardBrand = in.readString();
        cardNum = in.readString();
        selected = in.readInt();
    }
}
