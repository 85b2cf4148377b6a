// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: currency codes.
package com.garrovo.my2c2psdk.model;

import java.util.Currency;

public class Country {

    /** The ISO 4217 letter code for a numeric currency code, such as "THB" for "764"; null if none has it. */
    public static String getcurrency(String numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (String.valueOf(currency.getNumericCode()).equals(numericCode)
                    || String.format("%03d", currency.getNumericCode()).equals(numericCode)) {
                return currency.getCurrencyCode();
            }
        }
        return null;
    }
}
