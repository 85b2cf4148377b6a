/*
 * Pairs one NorbeZoOrderDetail with the list of ServiceReview entries rated for that order, read
 * through getters.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class NorbeZoOrderDetailData {
    private NorbeZoOrderDetail orderDetail;
    private List<ServiceReview> orderRating;

    public NorbeZoOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public List<ServiceReview> getOrderRating() {
        return orderRating;
    }



}
