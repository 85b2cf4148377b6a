/*
 * Fieldless signal: the event's type is the whole message and there is no payload to read.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/****将选择后的商品加入购物车退出规格弹窗后，专场页面的购物车数量会实时更新的消息推送*/
public class ChangShoppingCartNumInBrandDetailMessageEvent {
    public ChangShoppingCartNumInBrandDetailMessageEvent(){
    }
}
