/*
 * Carries an order id and a change kind, which should be one of the two constants below. The
 * constructor stores any int, so values other than 0 or 1 pass through unchecked.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**修改订单状态的通知消息*/
public class ChangeOrderStatusMsgEvt {
    public static final int UPLOAD_RECEIPT = 0;
    public static final int CANCEL_ORDER = 1;

    private int type;//UPLOAD_RECEIPT或CANCEL_ORDER
    private int orderId;

    public ChangeOrderStatusMsgEvt(int type, int orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }
}
