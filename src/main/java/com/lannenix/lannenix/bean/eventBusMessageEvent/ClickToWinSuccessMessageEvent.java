/*
 * Payload-free signal: subscribers react to the event's type alone.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ClickToWinSuccessMessageEvent {//抽奖成功的消息
}
