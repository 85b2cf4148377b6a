// Plain stand-in for the Samsung Pay SDK (payment; not served, not rebuilt; payments go through the Samsung Pay
// app, which no device here has, so they never succeed): the partner's service id and data.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PartnerInfo implements Parcelable {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeBundle(data);
    }
}
