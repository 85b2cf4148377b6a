/*
 * Carries a page index exactly as given; the receiver maps it to a page and must keep it in range.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class ChangeMainAcyFragIndexMessageEvent {//用于切换主界面的分页
    private int fragIndex;

    public ChangeMainAcyFragIndexMessageEvent(int fragIndex) {
        this.fragIndex = fragIndex;
    }

    public int getFragIndex() {
        return fragIndex;
    }
}
