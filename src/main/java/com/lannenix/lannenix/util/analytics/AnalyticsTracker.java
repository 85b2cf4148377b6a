package com.lannenix.lannenix.util.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.util.Map;

/**
 * Logs the older screens' analytics events to Firebase Analytics: an event named by its action
 * (or name), with the category, label or properties as parameters.
 */
public final class AnalyticsTracker {

    public static void trackEvent(String category, String action) {
        trackEvent(category, action, (String) null);
    }

    public static void trackEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("label", label);
        log(action, params);
    }

    public static void trackEventWithLabel(String category, String action, String label) {
        trackEvent(category, action, label);
    }

    public static void trackEvent(String name, Map<String, ?> properties) {
        logEvent(name, properties);
    }

    public static void logEvent(String name, Map<String, ?> properties) {
        Bundle params = new Bundle();
        if (properties != null) {
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                params.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        log(name, params);
    }

    private static void log(String name, Bundle params) {
        // Firebase event names take letters, digits and underscores only.
        FirebaseAnalytics.getInstance(LannenixApplication.localizedContext)
                .logEvent(name.replaceAll("[^A-Za-z0-9_]", "_"), params);
    }
}
