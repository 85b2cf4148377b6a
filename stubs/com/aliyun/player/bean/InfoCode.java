// Plain stand-in for the Aliyun player SDK (video; not served, not rebuilt, no native code): what an info report is about.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, CurrentPosition
}
