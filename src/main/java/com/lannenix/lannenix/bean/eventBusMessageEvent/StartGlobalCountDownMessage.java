package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**开始全局计时器的消息推送实体类*/
public class StartGlobalCountDownMessage {
}
