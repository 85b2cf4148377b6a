package com.lannenix.lannenix.bean.eventBusMessageEvent;

/***
 * 删除选中卡信息的消息推送实体类
 */

public class DeleteSelectedSolvilixCardMessageEvent {
}
