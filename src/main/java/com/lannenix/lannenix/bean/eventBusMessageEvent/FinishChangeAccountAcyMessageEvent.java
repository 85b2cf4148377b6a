package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知结束切换账号界面的消息*/
public class FinishChangeAccountAcyMessageEvent {
}
