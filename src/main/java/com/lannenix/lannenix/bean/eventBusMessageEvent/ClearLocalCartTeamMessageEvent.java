/*
 * Payload-free signal: the class type itself is the whole message.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ClearLocalCartTeamMessageEvent {//清空本地购物车的商品数据
}
