/*
 * Carries the id of the splash ad whose image should be downloaded; the receiver runs the
 * download.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**当接收到创建启动页广告的消息后，执行下载图片的异步任务*/
public class ExecuteDownLoadSplashAdTaskMsgEvt {
    private int splashAdId;
    public ExecuteDownLoadSplashAdTaskMsgEvt(int splashAdId){
        this.splashAdId = splashAdId;
    }
    public int getSplashAdId() {
        return splashAdId;
    }
}
