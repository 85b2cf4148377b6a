// Plain stand-in for the Aliyun player SDK (video; not served, not rebuilt, no native code): one error report.
package com.aliyun.player.bean;

public class ErrorInfo {
    private final String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
