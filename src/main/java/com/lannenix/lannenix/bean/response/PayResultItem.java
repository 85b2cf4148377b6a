/*
 * Models one row of the payment result list. getItemType hands type to the multi-type adapter from
 * com.chad.library, which picks the row layout from it. Each constructor fills type plus the
 * fields its row uses; fields it does not set keep Java defaults, 0 or null. The recommend
 * constructor carries both a whole team list and a single team.
 */
package com.lannenix.lannenix.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

public class PayResultItem implements MultiItemEntity {


    /**
     * Values 0 to 8 are the view types returned by getItemType, so each row kind needs its own
     * distinct value here.
     */
    public static final int ORDER_RESULT = 0;
    public static final int TITLE = 1;
    public static final int BANK_INTRODUCE = 2;
    public static final int BANK_TRANSFER_TIP_TITLE = 3;
    public static final int BANK_TRANSFER_TIP_STEP = 4;
    public static final int BANK_TRANSFER_TIP_WARNING = 5;
    public static final int TYPE_RECOMMEND_TITLE = 6;
    public static final int TYPE_RECOMMEND = 7;
    public static final int TYPE_ONE_AD = 8;

    private int type;

    private BlocksEntity blocksEntity;
    private int titleStrId;
    private int logoSrc;
    private int itemGroupPos;

    public BlocksEntity getBlocksEntity() {
        return blocksEntity;
    }

    private CashBack cashBack;

    public CashBack getCashBack() {
        return cashBack;
    }

    public int getItemGroupPos() {
        return itemGroupPos;
    }

    public int getLogoSrc() {
        return logoSrc;
    }


    public int getType() {
        return type;
    }

    public int getTitleStrId() {
        return titleStrId;
    }

    private int orderState;
    private int orderNo;
    private float orderMoney;
    private String submitTip;

    public float getOrderMoney() {
        return orderMoney;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getSubmitTip() {
        return submitTip;
    }

    /**
     * Builds the order summary row. orderNo is an int here, and blocksEntity, team and teamList
     * stay null.
     */
    public PayResultItem(int type, int orderState, int orderNo, float orderMoney, CashBack cashBack, String submitTip) {
        this.type = type;
        this.orderState = orderState;
        this.orderNo = orderNo;
        this.orderMoney = orderMoney;
        this.cashBack = cashBack;
        this.submitTip = submitTip;
    }

    //标题item
    public PayResultItem(int type, int titleStrId) {
        this.type = type;
        this.titleStrId = titleStrId;
    }

    //详情推荐细节
    public PayResultItem(int type, BlocksEntity blocksEntity) {
        this.type = type;
        this.blocksEntity = blocksEntity;
    }

    //银行相关介绍item
    public PayResultItem(int type, int titleStrId, int logoSrc) {
        this.type = type;
        this.titleStrId = titleStrId;
        this.logoSrc = logoSrc;
    }

    //银行转账步骤item
    public PayResultItem(int type, int titleStrId, int logoSrc, int itemGroupPos) {
        this.type = type;
        this.titleStrId = titleStrId;
        this.logoSrc = logoSrc;
        this.itemGroupPos = itemGroupPos;
    }

    public PayResultItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    private TeamEntity team;

    public TeamEntity getTeam() {
        return team;
    }

    public List<TeamEntity> getTeamList() {
        return teamList;

    }

    private List<TeamEntity> teamList;

    /**
     * teamList and team are stored as given, and getTeamList returns that same list reference.
     */
    public PayResultItem(int type, List<TeamEntity> teamList, TeamEntity team) {
        this.type = type;
        this.teamList = teamList;
        this.team = team;
    }
}
