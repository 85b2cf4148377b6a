/*
 * Block of add-on purchase offers: a title, the url linked to that title, and a list of items,
 * each with its own price and state.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class AllAddbuysEntity {
    private List<AddBuyItemEntity> addBuyItem;
    private String title;
    /**
     * 标题的 url
     */
    private String url;

    public List<AddBuyItemEntity> getAddBuyItem() {
        return addBuyItem;
    }

    public String getTitle() {
        return title;
    }

    /**
     * url has a getter but no setter, unlike title and addBuyItem.
     */
    public String getUrl() {
        return url;
    }

    public void setAddBuyItem(List<AddBuyItemEntity> addBuyItem) {
        this.addBuyItem = addBuyItem;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One add-on offer. Its id identifies the product, image1 holds an image path and status is
     * free text.
     */
    public static class AddBuyItemEntity {
        /**
         * Kept as a float, so the price is subject to float rounding.
         */
        private float addbuy_price;
        /**
         * Kept as a byte flag rather than a boolean, so callers must compare it with a number.
         */
        private byte buyable;
        private int id;
        private String image1;
        private String product;
        private String status;

        public float getAddbuy_price() {
            return addbuy_price;
        }

        public byte getBuyable() {
            return buyable;
        }

        public int getId() {
            return id;
        }

        public String getImage1() {
            return image1;
        }

        public String getProduct() {
            return product;
        }

        public String getStatus() {
            return status;
        }

        public void setAddbuy_price(float addbuy_price) {
            this.addbuy_price = addbuy_price;
        }

        public void setBuyable(byte buyable) {
            this.buyable = buyable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
