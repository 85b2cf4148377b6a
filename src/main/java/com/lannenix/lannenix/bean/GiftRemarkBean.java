/*
 * Carries one special_remark string next to Basic's common fields.
 */
package com.lannenix.lannenix.bean;

public class GiftRemarkBean extends Basic {

    private String special_remark;

    public String getSpecial_remark() {
        return special_remark;
    }
}
