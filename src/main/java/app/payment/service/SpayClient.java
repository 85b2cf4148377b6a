package app.payment.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

/**
 * The app's Samsung Pay wallet client. Samsung Pay is a device service that this build does not
 * reach (plain stand-in): every status request answers "not supported" (status 0), on the main
 * thread, as the wallet's service would.
 */
public class SpayClient {
    public final Context context;
    public final PartnerInfo partnerInfo;

    public SpayClient(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void requestStatus(final ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0, new Bundle());
            }
        });
    }
}
