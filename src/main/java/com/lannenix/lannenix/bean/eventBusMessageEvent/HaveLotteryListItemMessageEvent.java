/*
 * Payload-free signal: its type alone tells subscribers the news.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class HaveLotteryListItemMessageEvent {//抽奖商品列表还有抽奖商品的消息
}
