// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: checks of wallet data.
package com.garrovo.my2c2psdk.utils;

import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

public class MobilePaymentUtils {

    public static class SamsungPay {
        public static final int ERROR_BILLING_ADDRESS_INVALID = -1;

        /** 0 when the billing address has a street, city, postal code and country; else an error code. */
        public static int validateBillingAddress(PaymentInfo.Address address) {
            if (address == null || !SdkUtils.isNotEmpty(address.getAddressLine1()) || !SdkUtils.isNotEmpty(address.getCity())
                    || !SdkUtils.isNotEmpty(address.getPostalCode()) || !SdkUtils.isNotEmpty(address.getCountryCode())) {
                return ERROR_BILLING_ADDRESS_INVALID;
            }
            return 0;
        }
    }
}
