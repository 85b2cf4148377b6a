package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**当视频窗口结束的时候发此推送*/
public class VideoWindowFinishMessageEvent {
}
