/*
 * A row of a shop detail list. Every row carries a view type and the shop detail, and the
 * constructors add either an index, a team with an index, or a comment; fields not passed stay
 * null or 0.
 */
package app.norbezo.comment.model;

import com.lannenix.lannenix.bean.NorbeZoComment;
import com.lannenix.lannenix.bean.NorbeZoShopDetail;
import com.lannenix.lannenix.bean.NorbeZoTeam;

public class ShopDetailItem {
    public int itemType;
    public NorbeZoShopDetail shopDetail;
    public NorbeZoTeam team;
    /**
     * The index stays 0 when the two-argument or comment constructor is used, so a 0 here cannot
     * be told apart from an index that was passed as 0.
     */
    public int index;
    public NorbeZoComment comment;

    public ShopDetailItem(int itemType, NorbeZoShopDetail shopDetail) {
        this.itemType = itemType;
        this.shopDetail = shopDetail;
    }

    public ShopDetailItem(int itemType, NorbeZoShopDetail shopDetail, int index) {
        this.itemType = itemType;
        this.shopDetail = shopDetail;
        this.index = index;
    }

    public ShopDetailItem(int itemType, NorbeZoShopDetail shopDetail, NorbeZoTeam team, int index){
        this.itemType = itemType;
        this.shopDetail = shopDetail;
        this.team = team;
        this.index = index;
    }

    public ShopDetailItem(int itemType, NorbeZoShopDetail shopDetail, NorbeZoComment comment){
        this.itemType = itemType;
        this.shopDetail = shopDetail;
        this.comment = comment;
    }
}
