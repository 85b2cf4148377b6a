package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**退出登录的消息推送类*/
public class LoginOutMessageEvent {
}
