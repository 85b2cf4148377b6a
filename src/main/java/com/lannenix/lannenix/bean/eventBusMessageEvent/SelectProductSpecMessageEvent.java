package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**选择了商品规格后发此EventBus消息*/
public class SelectProductSpecMessageEvent {
}
