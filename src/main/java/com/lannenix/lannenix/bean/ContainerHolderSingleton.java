/*
 * Keeps one Tag Manager ContainerHolder in a static field for the whole process, set and read
 * through static accessors; reading before any set returns null.
 */
package com.lannenix.lannenix.bean;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Holds the Google Tag Manager container holder for app-wide access.
 */
public class ContainerHolderSingleton {
    private static ContainerHolder containerHolder;

    private ContainerHolderSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder containerHolder) {
        ContainerHolderSingleton.containerHolder = containerHolder;
    }
}
