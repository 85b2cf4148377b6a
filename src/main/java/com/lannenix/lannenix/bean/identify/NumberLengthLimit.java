/*
 * Length limits for input fields; most names match InputContentType's constants. Only
 * PASSWORD_MIN_LENGTH is named as a minimum, and the others are plain lengths.
 */
package com.lannenix.lannenix.bean.identify;

public class NumberLengthLimit {
    public static final int PHONE_NUMBER = 10;
    public static final int CAPTCHA = 4;
    public static final int MSG_VERIFICATION_CODE = 6;
    public static final int EMAIL_VERIFICATION_CODE = 6;
    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int SOLVILIX_CARD_NUMBER = 16;
    public static final int SOLVILIX_CARD_EXPIRE_DATE = 4;
    public static final int ZIP_CODE = 5;
}
