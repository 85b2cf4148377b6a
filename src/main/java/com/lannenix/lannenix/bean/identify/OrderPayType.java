/*
 * String identifiers for the ways an order can be paid; all 19 values are distinct. The
 * TWO_C_TWO_P family mixes joining styles: two values append a capitalised word directly, while
 * OFFLINE and POST use an underscore. TWO_C_TWO_P_POST equals OrderPayChannel.TWO_C_TWO_P_POST.
 */
package com.lannenix.lannenix.bean.identify;

public class OrderPayType {
    public static final String TWO_C_TWO_P = "2c2p";
    public static final String TWO_C_TWO_P_ALIPAY = "2c2pAlipay";
    public static final String TWO_C_TWO_P_UPOP = "2c2pUpop";
    public static final String TWO_C_TWO_P_OFFLINE = "2c2p_offline";//一般网银转账2C2P还有线下转账...
    public static final String TWO_C_TWO_P_POST = "2c2p_post";
    public static final String IBANKING = "ibanking";
    public static final String PROMPTPAY = "promptpay";
    public static final String LINE = "line";
    /**
     * COD is the only uppercase value, so a lowercase "cod" would not equal it.
     */
    public static final String COD = "COD";
    public static final String CASH = "cash";
    public static final String ATOME = "atome";
    public static final String INSTALLMENT = "installment";
    public static final String TRUEMONEY = "truemoney";
    public static final String PAY_ALL = "payall";
    public static final String CREDIT = "credit";
    public static final String SCB = "scb";
    public static final String SOLVILIX = "solvilix";
    public static final String AIRPAY = "airpay";
    public static final String PAY_WITH_POINTS = "paywithpoints";
}
