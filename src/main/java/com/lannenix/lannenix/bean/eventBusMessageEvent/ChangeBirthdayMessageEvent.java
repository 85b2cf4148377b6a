/*
 * Carries a birthday as a string, in whatever format the sender uses, and a flag saying whether it
 * was confirmed. Both are set once in the constructor.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

/**
 * 修改生日的时候发送的EventBus消息实体类
 */
public class ChangeBirthdayMessageEvent {
    private String birthday;
    private boolean isConfirmBirthday;

    public ChangeBirthdayMessageEvent(String birthday,boolean isConfirmBirthday){
        this.birthday = birthday;
        this.isConfirmBirthday = isConfirmBirthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isConfirmBirthday() {
        return isConfirmBirthday;
    }
}
