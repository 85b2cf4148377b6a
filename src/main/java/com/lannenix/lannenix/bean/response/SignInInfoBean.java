/*
 * Holds one dated sign-in record with an int type code; both are read-only here.
 */
package com.lannenix.lannenix.bean.response;

public class SignInInfoBean {
    private String date;
    private int type;

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
