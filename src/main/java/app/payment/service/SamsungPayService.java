/*
 * Converts a connected service's IBinder into an ISSamsungPay handle and relays connection events
 * to a ServiceListener. In connectionCallback, onConnected resolves and stores the handle before
 * passing it on, while onResult forwards status codes; listener must be assigned before either
 * fires.
 */
package app.payment.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.ISSamsungPay;

public final class SamsungPayService extends ServiceConnectionBase {
    public ServiceListener listener;
    public ISSamsungPay service = null;
    
    public ConnectionCallback connectionCallback = new ConnectionCallback() {
        @Override
        public void onResult(SamsungPayService.ServiceResult resultCode) {
            listener.onResult(resultCode);
        }

        @Override
        public void onConnected(IBinder binder) {
            resolveService(binder);
            listener.onServiceReady(service);
        }
    };


    public SamsungPayService(Context context) {
        super(context);
    }

    /**
     * A same-process binder yields its local ISSamsungPay object directly; a remote one is wrapped
     * in a Stub.Proxy for IPC, and a null binder leaves service null.
     */
    public final ISSamsungPay resolveService(IBinder binder) {
        // Only logs; resolution continues even when not bound.
        if (!isBound()) {
            Log.w("SPAYSDK:spayService", "service binder is null.");
        }

        ISSamsungPay serviceInterface = null;
        if (binder != null) {
            IInterface iInterface = binder.queryLocalInterface("com.samsung.android.sdk.samsungpay.v2.ISSamsungPay");
            if (iInterface != null && iInterface instanceof ISSamsungPay) {
                serviceInterface = (ISSamsungPay) iInterface;
            } else {
                serviceInterface = new ISSamsungPay.Stub.Proxy(binder);
            }
        }
        this.service = serviceInterface;
        return serviceInterface;
    }
}
