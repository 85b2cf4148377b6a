/*
 * Payload-free signal: its type alone tells subscribers to refresh.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class UpdateNavEvent {//通知更新Nav
}
