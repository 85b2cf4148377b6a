/*
 * Payload-free signal: subscribers react to the event's type alone.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ChangeLotteryStatusMessageEvent {//通知抽奖活动的状态已改变
}
