/*
 * Holds the details of one add-to-cart event: the team id, product title, team price, quantity,
 * source page and brand id and name. The constructor sets every field, and the class has no
 * setters, so each getter returns the value passed in at construction.
 */
package com.lannenix.lannenix.bean.track;

public class AddToCartTrackData {
    private int teamId;
    private String productTitle;
    private float teamPrice;
    private int purchaseNum;
    private String fromPageName;
    // 品牌的
    private String brandId;
    private String brandName;

    /**
     * Arguments are stored as given, with no null or range checks, so the brand and page strings
     * can be null if the caller passes null.
     */
    public AddToCartTrackData(int teamId, String productTitle, float teamPrice, int purchaseNum, String fromPageName, String brandId, String brandName) {
        this.teamId = teamId;
        this.productTitle = productTitle;
        this.teamPrice = teamPrice;
        this.purchaseNum = purchaseNum;
        this.fromPageName = fromPageName;
        this.brandId = brandId;
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFromPageName() {
        return fromPageName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public int getTeamId() {
        return teamId;
    }

    public float getTeamPrice() {
        return teamPrice;
    }
}
