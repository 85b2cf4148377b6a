// Plain stand-in for Google Tag Manager's ContainerHolder (play-services-tagmanager is not served; tags are not
// rebuilt): the app only keeps one in ContainerHolderSingleton, and nothing hands it one.
package com.google.android.gms.tagmanager;

public interface ContainerHolder {
}
