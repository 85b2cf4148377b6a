/*
 * Credit summary that extends Basic: total and usable cashback amounts as floats, a tip about
 * amounts close to expiry, a Tips text block and a list of CreditDetail rows. Every field is
 * getter-only, so getList returns null, not an empty list, when nothing filled it.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class MyCredit extends Basic {

    private float all_cashback_amount;
    private float can_use_cashback_amount;
    private String ready_expired_amount_tip;

    private List<CreditDetail> list;

    private Tips credit_text;

    public float getAll_cashback_amount() {
        return all_cashback_amount;
    }

    public float getCan_use_cashback_amount() {
        return can_use_cashback_amount;
    }

    public Tips getCredit_text() {
        return credit_text;
    }

    public List<CreditDetail> getList() {
        return list;
    }

    public String getReady_expired_amount_tip() {
        return ready_expired_amount_tip;
    }

    /**
     * One credit log row: a float amount, date, type and action strings, an expiry tip, and a link
     * target with its label text. All fields are getter-only.
     */
    public static class CreditDetail{

        private float money;
        private String log_date;
        private String type;
        private String action;
        private String expired_date_tip;
        private String goto_url;
        private String goto_text;

        public String getAction() {
            return action;
        }

        public String getExpired_date_tip() {
            return expired_date_tip;
        }

        public String getGoto_text() {
            return goto_text;
        }

        public String getGoto_url() {
            return goto_url;
        }

        public String getLog_date() {
            return log_date;
        }

        public float getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }
    }

}
