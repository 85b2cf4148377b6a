package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**通知MyReviewFragment更新数据的消息*/
public class UpdateMyReviewDataMsgEvt {
}
