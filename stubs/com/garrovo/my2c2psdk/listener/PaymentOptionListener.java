// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: told the merchant's payment options.
package com.garrovo.my2c2psdk.listener;

import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;

public interface PaymentOptionListener {
    void onPaymentOptionsReady(ArrayList<PaymentTypeInfo> paymentOptions);
}
