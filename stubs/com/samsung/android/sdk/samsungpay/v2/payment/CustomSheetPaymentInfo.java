// Plain stand-in for the Samsung Pay SDK (payment; not served, not rebuilt; payments go through the Samsung Pay
// app, which no device here has, so they never succeed): a payment shown on a custom sheet
// (the app builds none; it only passes the type on).
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomSheetPaymentInfo implements Parcelable {
    private final String merchantName;

    public CustomSheetPaymentInfo(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantName);
    }
}
