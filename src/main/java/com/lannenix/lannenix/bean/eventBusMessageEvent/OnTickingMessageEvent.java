/*
 * Payload-free signal: its type alone is the message for subscribers.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class OnTickingMessageEvent {//抽奖中的消息
}
