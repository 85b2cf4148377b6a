// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: the merchant's mobile wallet settings.
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class MobilePaymentInfo {

    public static class SamsungPayInfo {
        @SerializedName("itemTotalPrice")
        private String itemTotalPrice;
        @SerializedName("shippingPrice")
        private String shippingPrice;
        @SerializedName("tax")
        private String tax;
        @SerializedName("totalPrice")
        private String totalPrice;

        public String getItemTotalPrice() {
            return itemTotalPrice;
        }

        public String getShippingPrice() {
            return shippingPrice;
        }

        public String getTax() {
            return tax;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
