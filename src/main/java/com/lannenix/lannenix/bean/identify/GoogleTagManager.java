package com.lannenix.lannenix.bean.identify;

/**
 * Constants for the Google Tag Manager.
 */
public class GoogleTagManager {
    /**
     * Container id.
     */
    public static final String CONTAINER_ID = "GTM-XXXXXXX";

    /**
     * Event track name.
     */
    public static final String EVENT_TRACK_NAME = "GoogleAnalyticsEventTrack";
}
