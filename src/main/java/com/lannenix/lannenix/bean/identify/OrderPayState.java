/*
 * Distinct codes 0 to 5 for the outcomes of posting and paying an order, from a plain post through
 * success, failure and error to a later recheck.
 */
package com.lannenix.lannenix.bean.identify;

public class OrderPayState {
    public static final int COMMON_POST_SUCCESS = 0;//一般的数据post成功
    public static final int BANK_TRANSFER_POST_SUCCESS = 1;//线下银行转账，提交成功
    public static final int PAY_SUCCESS = 2;//支付完成
    public static final int PAY_FAIL = 3;//支付失败
    public static final int SYSTEM_ERROR = 4;//系统错误，请重新下单
    public static final int PAY_CHECK = 5;//支付後的檢測，當fragment返回前台的時候，再次驗證是否支付成功

}
