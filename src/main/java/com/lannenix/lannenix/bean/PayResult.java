/*
 * Carries the outcome of a payment, exposed read-only through getters. It holds the amount, the
 * status and pay type as text, a submit tip, cashback details, display blocks and recommended
 * teams.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class PayResult {

    private List<BlocksEntity> blocks;
    private CashBack           cashback;
    /**
     * Stored as a float, so an amount such as 0.1 is held as the nearest binary value rather than
     * exactly.
     */
    private float              order_amount;
    private String             order_status;
    private String             pay_type;
    private List<TeamEntity>   recommend_teams;
    private String             submit_tip;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }

    public CashBack getCashback() {
        return cashback;
    }

    public float getOrder_amount() {
        return order_amount;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public List<TeamEntity> getRecommend_teams() {
        return recommend_teams;
    }

    public String getSubmit_tip() {
        return submit_tip;
    }
}
