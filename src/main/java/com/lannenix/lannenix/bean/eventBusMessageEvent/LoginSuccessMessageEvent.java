package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**登录成功的消息推送类*/
public class LoginSuccessMessageEvent {
}
