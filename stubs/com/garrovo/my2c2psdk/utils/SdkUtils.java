// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: small checks.
package com.garrovo.my2c2psdk.utils;

public class SdkUtils {

    /** True when the SDK is not set to production. */
    public static boolean isSandboxMode(boolean productionMode) {
        return !productionMode;
    }

    public static boolean isNotEmpty(Object value) {
        return value != null && !value.toString().isEmpty();
    }
}
