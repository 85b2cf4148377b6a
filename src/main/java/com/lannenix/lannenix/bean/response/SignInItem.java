/*
 * Wraps one row of a sign-in list, tagged by itemType, which the three constants cover. Each
 * constructor fills a different payload: a see-more URL, the whole SignInData, or one exchange
 * TeamEntity with its group position. The other payload fields are left null or 0.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.TeamEntity;

public class SignInItem {
    public static final int SIGN_IN_CALENDAR = 0;
    public static final int PRODUCT_TITLE = 1;
    public static final int EXCHANGE_PRODUCT = 2;

    private int itemType;
    private String seeMoreUrl;
    private TeamEntity exchangeTeam;
    private int teamGroupPos;
    private SignInData signInData;

    public SignInItem(int itemType, String seeMoreUrl) {
        this.itemType = itemType;
        this.seeMoreUrl = seeMoreUrl;
    }

    public TeamEntity getExchangeTeam() {
        return exchangeTeam;
    }

    public int getItemType() {
        return itemType;
    }

    public String getSeeMoreUrl() {
        return seeMoreUrl;
    }

    public SignInData getSignInData() {
        return signInData;
    }

    public int getTeamGroupPos() {
        return teamGroupPos;
    }

    public SignInItem(int itemType, SignInData signInData) {
        this.itemType = itemType;
        this.signInData = signInData;
    }

    /**
     * teamGroupPos is stored exactly as given, with no range check.
     */
    public SignInItem(int itemType, TeamEntity exchangeTeam, int teamGroupPos) {
        this.itemType = itemType;
        this.exchangeTeam = exchangeTeam;
        this.teamGroupPos = teamGroupPos;
    }
}
