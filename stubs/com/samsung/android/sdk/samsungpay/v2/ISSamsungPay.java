// Plain stand-in for the Samsung Pay SDK (payment; not served, not rebuilt; payments go through the Samsung Pay
// app, which no device here has, so they never succeed): the binder interface of the Samsung
// Pay service, with its Stub and the Proxy that wraps a remote binder.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISSamsungPay extends IInterface {

    abstract class Stub extends Binder implements ISSamsungPay {
        public static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.v2.ISSamsungPay";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ISSamsungPay {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
