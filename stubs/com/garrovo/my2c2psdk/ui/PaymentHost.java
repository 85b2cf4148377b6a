// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: what a payment page asks of the screen
// that shows it.
package com.garrovo.my2c2psdk.ui;

import android.app.Activity;

import com.garrovo.my2c2psdk.model.MerchantInfo;

public interface PaymentHost {
    Activity getActivity();

    MerchantInfo getMerchantInfo();

    void notifyError(String code, String message);

    void notifyFailure(String message);

    void submitPayment();

    void onSamsungPaySetupRequired();
}
