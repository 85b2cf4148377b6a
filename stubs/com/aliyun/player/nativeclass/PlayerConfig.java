// Plain stand-in for the Aliyun player SDK (video; not served, not rebuilt, no native code): the player's network settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
