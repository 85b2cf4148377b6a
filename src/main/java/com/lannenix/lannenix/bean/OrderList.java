/*
 * Holds one page of a user's order listing: the orders themselves, plus page-level blocks, order
 * ratings, recommended teams, a refund-list URL and a see-more flag. Data nests three levels, from
 * OrderList to its DataEntity orders to each order's CartsEntity lines. The outer fields have only
 * getters. DataEntity adds setters for part of its fields, so a loaded order can be changed in
 * place.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class OrderList {

    /**
     * One order in the list, with its cart lines, cashback, express URL, status text and colour,
     * and a set of int flags. The flags are kept exactly as given; this class does no range check
     * on them and does not decode them.
     */
    public static class DataEntity {
        /**
         * The getter hands back this same list object, so a caller that edits the returned list
         * edits this order.
         */
        private List<CartsEntity> carts;
        private CashBack          cashback;
        private String       express_url;
        private int          id;
        private int          orderRefundBtnFlag;
        private int          orderReviewBtnFlag;
        private float        origin;
        private int          payNowBtnFlag;
        private int          reviewBtnFlag;
        private int          specialFlag;
        private String       status;
        private int          statusColor;
        private int          trackingBtnFlag;
        private int          uploadReceiptBtnFlag;

        public List<CartsEntity> getCarts() {
            return carts;
        }

        public CashBack getCashback() {
            return cashback;
        }

        public String getExpress_url() {
            return express_url;
        }

        public int getId() {
            return id;
        }

        public int getOrderRefundBtnFlag() {
            return orderRefundBtnFlag;
        }

        public int getOrderReviewBtnFlag() {
            return orderReviewBtnFlag;
        }

        public float getOrigin() {
            return origin;
        }

        public int getPayNowBtnFlag() {
            return payNowBtnFlag;
        }

        public int getReviewBtnFlag() {
            return reviewBtnFlag;
        }

        public int getSpecialFlag() {
            return specialFlag;
        }

        public String getStatus() {
            return status;
        }

        public int getStatusColor() {
            return statusColor;
        }

        public int getTrackingBtnFlag() {
            return trackingBtnFlag;
        }

        public int getUploadReceiptBtnFlag() {
            return uploadReceiptBtnFlag;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes the caller makes
         * to that list also show up in this order.
         */
        public void setCarts(List<CartsEntity> carts) {
            this.carts = carts;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderReviewBtnFlag(int orderReviewBtnFlag) {
            this.orderReviewBtnFlag = orderReviewBtnFlag;
        }

        public void setOrigin(int origin) {
            this.origin = origin;
        }

        public void setPayNowBtnFlag(int payNowBtnFlag) {
            this.payNowBtnFlag = payNowBtnFlag;
        }

        public void setReviewBtnFlag(int reviewBtnFlag) {
            this.reviewBtnFlag = reviewBtnFlag;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusColor(int statusColor) {
            this.statusColor = statusColor;
        }

        public void setTrackingBtnFlag(int trackingBtnFlag) {
            this.trackingBtnFlag = trackingBtnFlag;
        }

        public void setUploadReceiptBtnFlag(int uploadReceiptBtnFlag) {
            this.uploadReceiptBtnFlag = uploadReceiptBtnFlag;
        }

        /**
         * One purchased line of an order: an image, a float unit price and a product name.
         */
        public static class CartsEntity {
            private String image1;
            private float  price;
            private String product;

            public String getImage1() {
                return image1;
            }

            public float getPrice() {
                return price;
            }

            public String getProduct() {
                return product;
            }

            /**
             * Quantity is kept as a String, not a number, so a caller must parse it before doing
             * arithmetic. Integer.parseInt throws on null or non-numeric text.
             */
            public String getQuantity() {
                return quantity;
            }

            private String quantity;
        }
    }

    private List<BlocksEntity> blocks;
    private List<ServiceReview> orderRating;
    private List<DataEntity>    order_list;

    private List<TeamEntity> recommend_teams;
    private String           refund_list_url;
    /**
     * This is a primitive int, so it reads 0 when never set, and an explicit 0 from the data
     * cannot be told apart from an absent value.
     */
    private int              see_more_btn;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public List<ServiceReview> getOrderRating() {
        return orderRating;
    }

    /**
     * Returns null if order_list was never filled, so callers should check before iterating.
     */
    public List<DataEntity> getOrder_list() {
        return order_list;
    }

    public List<TeamEntity> getRecommend_teams() {
        return recommend_teams;
    }

    public String getRefund_list_url() {
        return refund_list_url;
    }

    public int getSee_more_btn() {
        return see_more_btn;
    }
}
