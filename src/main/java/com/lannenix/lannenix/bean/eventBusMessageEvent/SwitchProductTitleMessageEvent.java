/*
 * Carries a page number telling the receiver which product title to switch to.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class SwitchProductTitleMessageEvent {//切换到对应的商品title的消息类
    private int pageNo;
    public SwitchProductTitleMessageEvent(int pageNo){
        this.pageNo = pageNo;
    }

    public int getPageNo() {
        return pageNo;
    }
}
