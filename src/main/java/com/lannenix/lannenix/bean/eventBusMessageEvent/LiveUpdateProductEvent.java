package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * 美容直播更新上架商品EVENT
 */

public class LiveUpdateProductEvent {
}
