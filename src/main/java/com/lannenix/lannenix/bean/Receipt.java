/*
 * Receipt upload data in three levels. Receipt wraps one DataEntity. DataEntity holds two bank
 * lists, both of UploadReceiptBean, and one ReceiptInfoEntity with the receipt's own fields. The
 * outer two levels have getters and setters, so parts can be swapped after loading.
 * ReceiptInfoEntity is read-only.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class Receipt extends Basic {

    /**
     * Stays null until set or filled, so callers should check getData() before reading its lists.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The two bank lists share the element type UploadReceiptBean and differ only by which
         * field holds them.
         */
        private List<UploadReceiptBean> lannenixBanks;
        private ReceiptInfoEntity       receiptInfo;
        private List<UploadReceiptBean> userBanks;

        public List<UploadReceiptBean> getLannenixBanks() {
            return lannenixBanks;
        }

        public ReceiptInfoEntity getReceiptInfo() {
            return receiptInfo;
        }

        public List<UploadReceiptBean> getUserBanks() {
            return userBanks;
        }

        public void setLannenixBanks(List<UploadReceiptBean> lannenixBanks) {
            this.lannenixBanks = lannenixBanks;
        }

        public void setReceiptInfo(ReceiptInfoEntity receiptInfo) {
            this.receiptInfo = receiptInfo;
        }

        public void setUserBanks(List<UploadReceiptBean> userBanks) {
            this.userBanks = userBanks;
        }

        /**
         * The receipt's details. Images are held both as a list and as three single strings. Two
         * banks are held as IdName pairs, with a float amount and the date and time as separate
         * strings.
         */
        public static class ReceiptInfoEntity {

            /**
             * The element type is left as Object, so callers must check each element's type before
             * casting it.
             */
            private List<Object> image;
            private String       image1;
            private String       image2;
            private String       image3;
            private IdName       konvybank;
            /**
             * Stored as a float, so the amount is the nearest binary value, not an exact decimal.
             */
            private float        money;
            /**
             * The date and time are kept as separate raw strings, and nothing here parses or joins
             * them.
             */
            private String       paydate;
            private String       paytime;
            private IdName       userbank;

            public List<Object> getImage() {
                return image;
            }

            public String getImage1() {
                return image1;
            }

            public String getImage2() {
                return image2;
            }

            public String getImage3() {
                return image3;
            }

            public IdName getKonvybank() {
                return konvybank;
            }

            public float getMoney() {
                return money;
            }

            public String getPaydate() {
                return paydate;
            }

            public String getPaytime() {
                return paytime;
            }

            public IdName getUserbank() {
                return userbank;
            }
        }
    }
}
