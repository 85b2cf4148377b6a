/*
 * Payload-free signal: subscribers act on the event's type alone.
 */
package com.lannenix.lannenix.bean.eventBusMessageEvent;

public class SetTopEvent {
}
