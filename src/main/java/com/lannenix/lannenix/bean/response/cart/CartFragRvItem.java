/*
 * Builds one row for a cart list. type holds one of the nine constants, and each constructor other
 * than the type-only one fills a single payload: a title, two titles, a BlocksEntity, a
 * CartTeamEntity, a TeamEntity with its group position, or the whole CartDataResponse. The
 * remaining payloads stay null or 0, so type is what tells a reader which getter returns data.
 * subType is set by no constructor and starts at 0.
 */
package com.lannenix.lannenix.bean.response.cart;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.TeamEntity;

public class CartFragRvItem {
    /**
     * Distinct values 0 to 8, so they can serve directly as switch labels on getType().
     */
    public static final int POPULAR_TEAM_TYPE = 0;
    public static final int LIKE_TEAM_TYPE = 1;
    public static final int CART_TYPE = 2;
    public static final int GET_TYPE = 3;
    public static final int TITLE_TYPE = 4;
    public static final int INVALID_TITLE_TYPE = 5;
    public static final int GIFT_INVALID_TITLE_TYPE = 6;
    public static final int MAIN_TITLE_TYPE = 7;
    public static final int GIFT_MAIN_TITLE_TYPE = 8;
    private int type;
    private int subType;
    private CartDataResponse data;
    private TeamEntity teamEntity;
    private CartItem.CartTeamEntity cartTeam;
    private BlocksEntity blocksEntity;
    private String title;
    private String popularTitle;
    private String likeTitle;
    private int itemGroupPos;

    public CartFragRvItem(int type) {
        this.type = type;
    }

    public BlocksEntity getBlocksEntity() {
        return blocksEntity;
    }

    public CartItem.CartTeamEntity getCartTeam() {
        return cartTeam;
    }

    public CartDataResponse getData() {
        return data;
    }

    public int getItemGroupPos() {
        return itemGroupPos;
    }

    public String getLikeTitle() {
        return likeTitle;
    }

    public String getPopularTitle() {
        return popularTitle;
    }

    public int getSubType() {
        return subType;
    }

    public TeamEntity getTeamEntity() {
        return teamEntity;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * Relabels the row without clearing or filling payloads. A row switched to a type whose
     * payload was never set returns null from that getter.
     */
    public void setType(int type) {
        this.type = type;
    }

    public CartFragRvItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * The first string goes to popularTitle and the second to likeTitle, so swapping the arguments
     * swaps the two titles.
     */
    public CartFragRvItem(int type, String popularTitle, String likeTitle) {
        this.type = type;
        this.popularTitle = popularTitle;
        this.likeTitle = likeTitle;
    }

    public CartFragRvItem(int type, BlocksEntity blocksEntity) {
        this.type = type;
        this.blocksEntity = blocksEntity;
    }

    public CartFragRvItem(int type, CartItem.CartTeamEntity cartTeam) {
        this.type = type;
        this.cartTeam = cartTeam;
    }

    /**
     * itemGroupPos comes before teamEntity here, the reverse of SignInItem's constructor, which
     * takes the team first.
     */
    public CartFragRvItem(int type, int itemGroupPos, TeamEntity teamEntity) {
        this.type = type;
        this.itemGroupPos = itemGroupPos;
        this.teamEntity = teamEntity;
    }

    public CartFragRvItem(int type, CartDataResponse data) {
        this.type = type;
        this.data = data;
    }
}
