/*
 * Carries a login result as plain mutable state: an int error code, a string called secret and a
 * byte reg value, each with a matching getter and setter.
 */
package com.lannenix.lannenix.bean;

public class Login extends Basic {

    private int errorCode;
    private String secret;
    private byte reg;

    public int getErrorCode() {
        return errorCode;
    }

    public byte getReg() {
        return reg;
    }

    public String getSecret() {
        return secret;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setReg(byte reg) {
        this.reg = reg;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
