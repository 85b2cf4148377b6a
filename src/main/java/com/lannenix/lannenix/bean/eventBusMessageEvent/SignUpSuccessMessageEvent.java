/*
 * Payload-free signal: its type alone tells subscribers the news.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class SignUpSuccessMessageEvent {//注册成功的消息
}
