/*
 * Describes one row of the order-confirmation list as a MultiItemEntity: getItemType hands back
 * the TYPE_* value so the adapter chooses the row's layout, and the constructor used decides which
 * payload is set, whether order pay data, a promotion, a title string or a balance entry. The
 * constructor taking only type sets no payload, and each payload getter returns null on rows built
 * another way.
 */
package com.lannenix.lannenix.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NorbeZoOrderConfirmItem implements MultiItemEntity {
    public static final int TYPE_USER_INFO = 0;//用户信息
    public static final int TYPE_SERVICE_DETAIL = 1;//有关套餐的详细内容
    public static final int TYPE_PROMOTION = 2;//系统优惠Item
    public static final int TYPE_POINT = 3;//点数item
    public static final int TYPE_COUPON = 4;//优惠卷item
    public static final int TYPE_PAY_TOTAL_DETAIL = 5;//总金额详情
    public static final int TYPE_TITLE = 6;//分割标题
    public static final int TYPE_DIVIDE = 7;
    public static final int TYPE_BALANCE = 8;//余额
    /**
     * type is fixed at construction and not range-checked, so a value outside 0 to 8 reaches the
     * adapter unchanged.
     */
    private int type;
    private NorbeZoOrderPay confirm;
    private NorbeZoPromotion promotion;
    private String title;
    private OrderConfirm.DataEntity.BalanceEntity balanceEntity;

    public NorbeZoOrderConfirmItem(int type, NorbeZoOrderPay confirm) {
        this.type = type;
        this.confirm = confirm;
    }

    public NorbeZoOrderConfirmItem(int type) {
        this.type = type;
    }

    public NorbeZoOrderConfirmItem(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public NorbeZoOrderConfirmItem(int type, NorbeZoPromotion promotion) {
        this.type = type;
        this.promotion = promotion;
    }

    public NorbeZoOrderConfirmItem(int type, OrderConfirm.DataEntity.BalanceEntity balanceEntity) {
        this.type = type;
        this.balanceEntity = balanceEntity;
    }

    public OrderConfirm.DataEntity.BalanceEntity getBalanceEntity() {
        return balanceEntity;
    }

    public NorbeZoOrderPay getConfirm() {
        return confirm;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public NorbeZoPromotion getPromotion() {
        return promotion;
    }

    public String getTitle() {
        return title;
    }


}
