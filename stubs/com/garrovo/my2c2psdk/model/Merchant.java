// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: the merchant's details.
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class Merchant {
    @SerializedName("tradingName")
    private String tradingName;

    public String getTradingName() {
        return tradingName;
    }
}
