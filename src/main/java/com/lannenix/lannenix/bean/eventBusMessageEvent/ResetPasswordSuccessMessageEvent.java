/*
 * Payload-free signal: its type alone tells subscribers the news.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ResetPasswordSuccessMessageEvent {//修改密码成功的消息
}
