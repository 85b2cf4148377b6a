/*
 * Message sent when a card has been added. It holds a flag saying whether the card was saved to
 * the server, plus the card's number and, with the three-argument constructor, its id. Fields are
 * set only in the constructors and read through getters.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/***
 * 添加信用卡成功的消息实体类
 */
public class AddSolvilixCardSuccessfullyMessageEvent {
    private boolean isSaveToServer;
    private String newSolvilixCardId;
    private String newSolvilixCardNum;

    /**
     * Leaves newSolvilixCardId null, so getNewSolvilixCardId returns null for events built here.
     */
    public AddSolvilixCardSuccessfullyMessageEvent(boolean isSaveToServer, String newSolvilixCardNum) {
        this.isSaveToServer = isSaveToServer;
        this.newSolvilixCardNum = newSolvilixCardNum;
    }

    public String getNewSolvilixCardId() {
        return newSolvilixCardId;
    }

    public String getNewSolvilixCardNum() {
        return newSolvilixCardNum;
    }

    public boolean isSaveToServer() {
        return isSaveToServer;
    }
    /**
     * Fills all three fields. A receiver that needs the card id must get an event built here,
     * because the two-argument form leaves the id null.
     */
    public AddSolvilixCardSuccessfullyMessageEvent(boolean isSaveToServer, String newSolvilixCardId, String newSolvilixCardNum){
        this.isSaveToServer = isSaveToServer;
        this.newSolvilixCardId = newSolvilixCardId;
        this.newSolvilixCardNum = newSolvilixCardNum;
    }
}
