/*
 * Read-only result of a mobile banking payment: display blocks, tip texts, cashback data, the
 * amount, bank and payment-code details, and recommended teams. No setters or constructor are
 * declared, so every field stays null, 0 or 0L unless reflection writes it.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class MobileBankingResult {

    private List<BlocksEntity> blocks;

    private String tips_mobile;
    private String tips_atm;
    private CashBack cashBack;
    private String tips;

    private float amount;
    private String bank_img;
    private String payment_code;
    /**
     * payment_expiry is a long with no unit stated and no conversion here, so callers decide how
     * to read it.
     */
    private long payment_expiry;
    private String bank_title;
    private String submit_tip;

    private List<TeamEntity> recommendTeams;

    public List<BlocksEntity> getBlocks() {
        return blocks;
    }


    public String getTips() {
        return tips;
    }

    public String getTips_mobile() {
        return tips_mobile;
    }

    public String getTips_atm() {
        return tips_atm;
    }

    public CashBack getCashBack() {
        return cashBack;
    }

    public float getAmount() {
        return amount;
    }

    public String getBank_img() {
        return bank_img;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public long getPayment_expiry() {
        return payment_expiry;
    }


    public List<TeamEntity> getRecommendTeams() {
        return recommendTeams;
    }


    public String getBank_title() {
        return bank_title;
    }

    public String getSubmit_tip() {
        return submit_tip;
    }
}
