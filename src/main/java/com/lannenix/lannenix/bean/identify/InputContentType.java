/*
 * Distinct ints 0 to 5 for kinds of input field; five of the six names recur in NumberLengthLimit.
 */
package com.lannenix.lannenix.bean.identify;

public class InputContentType {
    public static final int PHONE_NUMBER = 0;
    public static final int CAPTCHA = 1;
    public static final int MSG_VERIFICATION_CODE = 2;
    public static final int PASSWORD = 3;
    public static final int SOLVILIX_CARD_NUMBER = 4;
    public static final int ZIP_CODE = 5;
}
