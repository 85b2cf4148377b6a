package app.payment.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

/**
 * A request to the Samsung Pay service: built with the partner and the SDK API level, it reports
 * the service's init result to onInitResult on the main thread. The service is not reached in this
 * build (plain stand-in), so the result is always 0, "not initialised".
 */
public class BaseRequest {
    public final Context context;
    public final PartnerInfo partnerInfo;
    public final String serviceId;

    public BaseRequest(Context context, PartnerInfo partnerInfo, String serviceId) {
        this.context = context;
        this.partnerInfo = partnerInfo;
        this.serviceId = serviceId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onInitResult(0, new Bundle());
            }
        });
    }

    public void onInitResult(int errorCode, Bundle extraData) {
    }
}
