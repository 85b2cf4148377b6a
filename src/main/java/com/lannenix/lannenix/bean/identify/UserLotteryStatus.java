package com.lannenix.lannenix.bean.identify;

/**
 * @desc 用户抽奖状态
 */
public class UserLotteryStatus {
    /**
     * @desc 正在进行中
     */
    public static final int IN_PROGRESS = 0;

    /**
     * @desc 未中奖
     */
    public static final int LOSS = 1;

    /**
     * @desc 未填写地址信息
     */
    public static final int NOT_FILL_ADDRESS = 2;

    /**
     * @desc 未发货
     */
    public static final int NOT_SEND_OUT = 3;

    /**
     * @desc 已经发货
     */
    public static final int SEND_OUT = 4;

    /**
     * @desc 已经抽奖
     */
    public static final int ALREAY_PLAY = 5;
}
