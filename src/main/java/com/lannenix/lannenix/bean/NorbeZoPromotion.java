/*
 * Describes one promotion event and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the six string fields in the same order, and
 * CREATOR calls that constructor. Changing the order in one place but not the other would shift
 * every value into the wrong field.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NorbeZoPromotion implements Parcelable {

    /**
     * These are possible eventType values. Comparisons must use equals with the exact case, for
     * example "BuyNGetN".
     */
    public static final String TYPE_REDUCE = "reduce";
    public static final String TYPE_GIFT = "gift";
    public static final String TYPE_BUY_N_GET_N = "BuyNGetN";

    private String eventType;
    private String title;
    private String eventTag;
    private String url;
    /**
     * The reduction amount is kept as text, so a caller doing arithmetic must parse it and handle
     * a null or non-numeric value.
     */
    private String reduceMoney;
    private String sendProductQuery;

    public NorbeZoPromotion(Parcel in) {
        eventType = in.readString();
        title = in.readString();
        eventTag = in.readString();
        url = in.readString();
        reduceMoney = in.readString();
        sendProductQuery = in.readString();
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getEventType() {
        return eventType;
    }

    public String getReduceMoney() {
        return reduceMoney;
    }

    public String getSendProductQuery() {
        return sendProductQuery;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType);
        dest.writeString(title);
        dest.writeString(eventTag);
        dest.writeString(url);
        dest.writeString(reduceMoney);
        dest.writeString(sendProductQuery);
    }

    public static final Creator<NorbeZoPromotion> CREATOR = new Creator<NorbeZoPromotion>() {

        @Override
        public NorbeZoPromotion createFromParcel(Parcel source) {
            return new NorbeZoPromotion(source);
        }

        @Override
        public NorbeZoPromotion[] newArray(int size) {
            return new NorbeZoPromotion[size];
        }
    };
}
