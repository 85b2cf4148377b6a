/*
 * Models one row of an order-detail list: the final type picks the row kind from the TYPE_*
 * values, and each constructor fills the payload that kind needs, whether the whole order, a
 * redemption code, a promotion, a balance entry, an event, or a team with a title, a child list or
 * image-text content. Payload getters return null for rows built through another constructor. A
 * row built with a child list nests items of this same class, so the structure can be more than
 * one level deep.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class NorbeZoOrderDetailItem {

    public static final int TYPE_HEAD = 0;//头部
    public static final int TYPE_CODE_LIST_TITLE = 1;//团购码列表状态title,组头title
    public static final int TYPE_CODE_LIST = 2;//团购码列表
    public static final int TYPE_PROMOTION = 3;//同价乐享活动
    public static final int TYPE_PAY_DETAIL = 4;//付款详情
    public static final int TYPE_PAY_DETAIL_TOTAL = 5;//付款详情 总金额
    public static final int TYPE_PAY_DETAIL_TIME = 6;//付款详情 时间
    public static final int TYPE_PAY_DETAIL_SHOP = 7;//付款详情 商家
    public static final int TYPE_FOLD_DETAIL = 8;//折叠详情item
    /**
     * Value 12 sits out of numeric order because 9, 10 and 11 are taken by the title, text and
     * image types below, so a new type needs a number outside 0 to 12.
     */
    public static final int TYPE_PAY_DETAIL_BALANCE = 12;//付款详情 余额
    public static final int TYPE_DETAIL_TITLE = 9;//详细信息title
    public static final int TYPE_TEXT = 10;//文字
    public static final int TYPE_IMAGE = 11;//图片


    private NorbeZoOrderDetail orderDetail;

    private NorbeZoCode.BeautuDealEventDetail eventDetail;

    /**
     * Only the constructor taking a code sets this; every other row keeps false.
     */
    private boolean isFirstElement = false;//是否是组内第一个Item，包括头部

    //团队标题，仅仅只有标题
    private NorbeZoTeam dealTeam;
    private String title;

    //二维码详情，团劵码的item
    private NorbeZoCode.NorbeZoCodeList qrCode;

    private ImageTextContent content;
    private NorbeZoPromotion promotion;
    private List<NorbeZoOrderDetailItem> itemList;//用来展开和折叠的List
    private OrderConfirm.DataEntity.BalanceEntity balanceEntity;

    /**
     * type is final, so a row never changes kind; a different kind needs a new item.
     */
    private final int type;

    public NorbeZoOrderDetailItem(int type) {
        this.type = type;
    }

    public NorbeZoOrderDetailItem(int type, NorbeZoOrderDetail orderDetail) {
        this.type = type;
        this.orderDetail = orderDetail;
    }

    /**
     * Code row; isFirstElement lets the first code of a status group be told apart from the codes
     * after it.
     */
    public NorbeZoOrderDetailItem(int type, NorbeZoCode.NorbeZoCodeList qrCode, boolean isFirstElement) {
        this.type = type;
        this.qrCode = qrCode;
        this.isFirstElement = isFirstElement;
    }

    public NorbeZoOrderDetailItem(int type, NorbeZoPromotion promotion) {
        this.type = type;
        this.promotion = promotion;
    }

    public NorbeZoOrderDetailItem(int type, OrderConfirm.DataEntity.BalanceEntity balanceEntity) {
        this.type = type;
        this.balanceEntity = balanceEntity;
    }

    public NorbeZoOrderDetailItem(int type, NorbeZoCode.BeautuDealEventDetail eventDetail) {
        this.type = type;
        this.eventDetail = eventDetail;
    }


    public NorbeZoOrderDetailItem(int type, NorbeZoTeam dealTeam, String title) {
        this.type = type;
        this.dealTeam = dealTeam;
        this.title = title;
    }


    /**
     * Fold row: itemList is stored as passed, so later changes the caller makes to that list show
     * up through getItemList.
     */
    public NorbeZoOrderDetailItem(int type, NorbeZoTeam dealTeam, List<NorbeZoOrderDetailItem> itemList) {
        this.type = type;
        this.dealTeam = dealTeam;
        this.itemList = itemList;
    }

    public NorbeZoOrderDetailItem(int type, NorbeZoTeam dealTeam, ImageTextContent content) {
        this.type = type;
        this.dealTeam = dealTeam;
        this.content = content;
    }

    public OrderConfirm.DataEntity.BalanceEntity getBalanceEntity() {
        return balanceEntity;
    }

    public ImageTextContent getContent() {
        return content;
    }

    public NorbeZoTeam getDealTeam() {
        return dealTeam;
    }

    public NorbeZoCode.BeautuDealEventDetail getEventDetail() {
        return eventDetail;
    }

    public boolean isFirstElement() {
        return isFirstElement;
    }

    public List<NorbeZoOrderDetailItem> getItemList() {
        return itemList;
    }

    public NorbeZoOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public NorbeZoPromotion getPromotion() {
        return promotion;
    }

    public NorbeZoCode.NorbeZoCodeList getQrCode() {
        return qrCode;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
