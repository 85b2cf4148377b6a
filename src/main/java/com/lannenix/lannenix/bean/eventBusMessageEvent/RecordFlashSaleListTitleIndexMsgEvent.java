/*
 * Carries two title indexes for a flash sale list together with the object that sent them. The
 * sponsor lets receivers tell where a message came from and skip sources they don't handle. Both
 * indexes are stored as given, with no range check.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class RecordFlashSaleListTitleIndexMsgEvent {
    private Object sponsor;//发送者，用于区分消息来源
    private int topSelectedTitleIndex;
    private int listCountDownTitleIndex;

    public RecordFlashSaleListTitleIndexMsgEvent(Object sponsor,int topSelectedTitleIndex,int listCountDownTitleIndex) {
        this.sponsor = sponsor;
        this.topSelectedTitleIndex = topSelectedTitleIndex;
        this.listCountDownTitleIndex = listCountDownTitleIndex;
    }

    public int getListCountDownTitleIndex() {
        return listCountDownTitleIndex;
    }

    public Object getSponsor() {
        return sponsor;
    }

    public int getTopSelectedTitleIndex() {
        return topSelectedTitleIndex;
    }
}
