/*
 * Holds merchant details returned as JSON and mapped by Gson through the SerializedName keys. The
 * top-level "merchantDetailRes" object fills a nested MerchantDetail, and the outer getters
 * forward to it. The payment option field is transient, so Gson skips it; it is set only through
 * setMerchantPaymentOption and stays null until then.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {

    @SerializedName("merchantDetailRes")
    private MerchantDetail mMerchantDetail;

    private transient MerchantPaymentOption mMerchantPaymentOption;

    public class MerchantDetail {
        @SerializedName("resCode")
        private String mResCode;

        @SerializedName("version")
        private String mVersion;

        @SerializedName("timestamp")
        private String mTimestamp;

        @SerializedName("resDesc")
        private String mResDesc;

        @SerializedName("merchant")
        private Merchant mMerchant;

        @SerializedName("payment")
        private Payment mPayment;

        @SerializedName("options")
        private Options mOptions;

        @SerializedName("mobilePaymentInfo")
        private MobilePaymentInfo mMobilePaymentInfo;

        /**
         * Private, and nothing here calls it, so instances are only created reflectively, as Gson
         * does.
         */
        private MerchantDetail() {
        }

        public String getResCode() {
            return mResCode;
        }

        public String getVersion() {
            return mVersion;
        }

        public String getTimestamp() {
            return mTimestamp;
        }

        public String getResDesc() {
            return mResDesc;
        }

        public Merchant getMerchant() {
            return mMerchant;
        }

        public Payment getPayment() {
            return mPayment;
        }

        public Options getOptions() {
            return mOptions;
        }

        public MobilePaymentInfo getMobilePaymentInfo() {
            return mMobilePaymentInfo;
        }
    }

    /**
     * Every forwarding getter goes through this method, so each one throws NullPointerException
     * when the JSON had no "merchantDetailRes" object.
     */
    private MerchantDetail getMerchantDetail() {
        return mMerchantDetail;
    }

    public String getResCode() {
        return getMerchantDetail().getResCode();
    }

    public String getVersion() {
        return getMerchantDetail().getVersion();
    }

    public String getTimestamp() {
        return getMerchantDetail().getTimestamp();
    }

    public String getResDesc() {
        return getMerchantDetail().getResDesc();
    }

    public Merchant getMerchant() {
        return getMerchantDetail().getMerchant();
    }

    public Payment getPayment() {
        return getMerchantDetail().getPayment();
    }

    public Options getOptions() {
        return getMerchantDetail().getOptions();
    }

    public MobilePaymentInfo getMobilePaymentInfo() {
        return getMerchantDetail().getMobilePaymentInfo();
    }

    public MerchantPaymentOption getMerchantPaymentOption() {
        return mMerchantPaymentOption;
    }

    public void setMerchantPaymentOption(MerchantPaymentOption merchantPaymentOption) {
        this.mMerchantPaymentOption = merchantPaymentOption;
    }
}
