/*
 * Loads a native library when the class is first used and exposes three native functions that
 * return strings.
 */
package com.lannenix.lannenix.util;

public class JniUtils {

    static {
        System.loadLibrary("lannenixJniName");
    }

    public static native String getStringFormC();

    public static native String getStringFormC1();

    public static native String getStringFormC2();

}
