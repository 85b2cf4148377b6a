package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知ProductSpecFragment返回*/
public class GoBackProductSpecMessageEvent {
}
