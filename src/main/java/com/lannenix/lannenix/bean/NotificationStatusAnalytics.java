/*
 * Serializable record of a string id, an int status and a long time, all set once in the
 * constructor and exposed by no getters or setters.
 */
package com.lannenix.lannenix.bean;

import java.io.Serializable;

public class NotificationStatusAnalytics implements Serializable {
    private String id;
    private int status;
    private long time;

    public NotificationStatusAnalytics(String id, int status, long time) {
        this.id = id;
        this.status = status;
        this.time = time;
    }
}
