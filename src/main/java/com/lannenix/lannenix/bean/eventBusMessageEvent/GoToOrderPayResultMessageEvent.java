package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * 通知在eventbus中订阅的activity进入订单结果页面
 */

public class GoToOrderPayResultMessageEvent {
}
