package com.lannenix.lannenix.bean;

/**
 * The exchange and return policy page, as HTML in Thai and in English.
 */
public class ExchangeReturn extends Basic {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String th;
        private String en;

        public String getTh() {
            return th;
        }

        public String getEn() {
            return en;
        }
    }
}
