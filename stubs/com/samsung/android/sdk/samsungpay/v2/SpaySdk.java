// Plain stand-in for the Samsung Pay SDK (payment; not served, not rebuilt; payments go through the Samsung Pay
// app, which no device here has, so they never succeed): the SDK's shared constants.
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {
    public enum Brand { VISA, MASTERCARD }
}
