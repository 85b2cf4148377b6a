// Plain stand-in for the Aliyun player SDK (video; not served, not rebuilt, no native code): the player the factory makes.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
