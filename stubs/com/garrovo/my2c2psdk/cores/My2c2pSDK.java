// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: the payment request the SDK carries between its screens.
package com.garrovo.my2c2psdk.cores;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the request fields the app sets, as a Parcel of ten values in one fixed order;
 * createFromParcel must read them back in that same order, so a field added to one side must be
 * added to the other.
 */
public class My2c2pSDK implements Parcelable {
    public enum PaymentChannel {
        CREDIT_CARD, KBZ, MPU, ALIPAY, UPOP, MASTER_PASS, SAMSUNG_PAY, TOUCH_N_GO, GRAB_PAY, BOOST, KCP
    }

    public enum InstallmentType { NORMAL, LOAN_CARD }

    public enum CardType { CLOSED_LOOP }

    public final String privateKey;
    public boolean productionMode;
    public String merchantID;
    public String uniqueTransactionCode;
    public String currencyCode;
    public double amount;
    public boolean paymentUI;
    public String samsungPayServiceId;
    public String samsungPayMerchantName;
    public String samsungPayCredential;

    public My2c2pSDK(String privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privateKey);
        dest.writeInt(productionMode ? 1 : 0);
        dest.writeString(merchantID);
        dest.writeString(uniqueTransactionCode);
        dest.writeString(currencyCode);
        dest.writeDouble(amount);
        dest.writeInt(paymentUI ? 1 : 0);
        dest.writeString(samsungPayServiceId);
        dest.writeString(samsungPayMerchantName);
        dest.writeString(samsungPayCredential);
    }

    public static final Creator<My2c2pSDK> CREATOR = new Creator<My2c2pSDK>() {
        @Override
        public My2c2pSDK createFromParcel(Parcel in) {
            My2c2pSDK sdk = new My2c2pSDK(in.readString());
            sdk.productionMode = in.readInt() == 1;
            sdk.merchantID = in.readString();
            sdk.uniqueTransactionCode = in.readString();
            sdk.currencyCode = in.readString();
            sdk.amount = in.readDouble();
            sdk.paymentUI = in.readInt() == 1;
            sdk.samsungPayServiceId = in.readString();
            sdk.samsungPayMerchantName = in.readString();
            sdk.samsungPayCredential = in.readString();
            return sdk;
        }

        @Override
        public My2c2pSDK[] newArray(int size) {
            return new My2c2pSDK[size];
        }
    };
}
