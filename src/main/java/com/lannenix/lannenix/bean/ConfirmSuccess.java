/*
 * Holds the response of a confirmation call: the common fields inherited from Basic plus one
 * nested DataEntity. That entity carries amounts, result texts, authorization links, cashback and
 * tracking parameters. Callers reach it through getData, which returns null until setData or some
 * other assignment fills it.
 */
package com.lannenix.lannenix.bean;

import java.util.Map;

public class ConfirmSuccess extends Basic {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Read-only from outside the class: every field has a getter and none has a setter, so
     * ordinary callers can only inspect an entity once it is filled.
     */
    public static class DataEntity {

        private String id;
        /**
         * cps_amount and money are floats, so amounts carry binary rounding; for example, 0.1f is
         * stored as about 0.100000001.
         */
        private float cps_amount;
        private float money;
        private String submit_tip;
        private String solvilix_msg;
        private String authorize_uri;
        private String solvilix_result;
        /**
         * A byte, so any value outside -128 to 127 cannot be held here.
         */
        private byte flag;
        private String authorize_uri_web;
        private String solvilix_title;
        private String pay_id;
        private CashBack cashback;
        private String brand_ids;
        private String brand_names;
        private String paytype;
        /**
         * Values are typed Object, so readers must check or cast each entry before use. The getter
         * hands back this same map, so a caller's changes are seen by every later reader.
         */
        private Map<String, Object> appsflyer_purchase_params;

        public String getId() {
            return id;
        }

        public float getCps_amount() {
            return cps_amount;
        }

        public float getMoney() {
            return money;
        }

        public String getSubmit_tip() {
            return submit_tip;
        }

        public String getSolvilix_msg() {
            return solvilix_msg;
        }

        public String getAuthorize_uri() {
            return authorize_uri;
        }

        public String getSolvilix_result() {
            return solvilix_result;
        }

        public byte getFlag() {
            return flag;
        }

        public String getAuthorize_uri_web() {
            return authorize_uri_web;
        }

        public String getSolvilix_title() {
            return solvilix_title;
        }

        public String getPay_id() {
            return pay_id;
        }

        public CashBack getCashback() {
            return cashback;
        }

        public String getBrand_ids() {
            return brand_ids;
        }

        public String getBrand_names() {
            return brand_names;
        }

        public String getPaytype() {
            return paytype;
        }

        public Map<String, Object> getAppsflyer_purchase_params() {
            return appsflyer_purchase_params;
        }
    }
}
