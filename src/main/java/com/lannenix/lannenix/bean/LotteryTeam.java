/*
 * Holds one lottery entry as ten fields, each with a matching getter and setter. No setter checks
 * or converts its value, so null strings or negative numbers are stored exactly as given.
 */
package com.lannenix.lannenix.bean;

public class LotteryTeam{

    private int status;
    /**
     * already_count and prize_count are independent ints, and nothing here keeps already_count at
     * or below prize_count.
     */
    private int already_count;
    private int id;
    private int lotteryId;
    private String image1;
    /**
     * market_price is a float, so decimal prices are stored as the nearest binary value; for
     * example, 0.1 is not held exactly.
     */
    private float market_price;
    private int prize_count;
    private String title;
    private String product;
    /**
     * The end time is kept as a String, not a date type, and nothing here parses or format-checks
     * it.
     */
    private String lotteryEndTime;

    public int getAlready_count() {
        return already_count;
    }

    public int getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getLotteryEndTime() {
        return lotteryEndTime;
    }

    public int getLotteryId() {
        return lotteryId;
    }

    public float getMarket_price() {
        return market_price;
    }

    public int getPrize_count() {
        return prize_count;
    }

    public String getProduct() {
        return product;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAlready_count(int already_count) {
        this.already_count = already_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setLotteryEndTime(String lotteryEndTime) {
        this.lotteryEndTime = lotteryEndTime;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public void setPrize_count(int prize_count) {
        this.prize_count = prize_count;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
