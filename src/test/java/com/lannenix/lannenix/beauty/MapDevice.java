/*
 * Gives the screen a working GoogleMap under Robolectric, where no map renders, and records the
 * markers drawn on it. googleMap() passes proxies to the two factories and then wraps a proxy as
 * the map. Every interface method on a proxy goes to answer(), which handles a few map calls by
 * name and otherwise returns a default for the return type. Each marker proxy carries the
 * MarkerOptions it was made from. The markers list fills as the screen calls addMarker.
 */
package com.lannenix.lannenix.beauty;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The Maps SDK's side of a map under Robolectric, where no map renders: it hands the screen a GoogleMap, as
 * SupportMapFragment does once the map is up, and keeps the markers the screen draws on it.
 */
final class MapDevice {
    /**
     * The one place every camera and screen-point query returns.
     */
    static final LatLng CENTRE = new LatLng(13.7563, 100.5018);
    final List<MarkerOptions> markers = new ArrayList<>();

    GoogleMap googleMap() {
        // The factory proxies are installed before the map is built, because the screen may build
        // icons or camera updates as soon as it has the map.
        BitmapDescriptorFactory.zza(proxy(zze.class, null));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, null));
        return new GoogleMap(proxy(IGoogleMapDelegate.class, null));
    }

    @SuppressWarnings("unchecked")
    <T> T proxy(Class<T> type, MarkerOptions marker) {
        // The marker argument is null for the map and factory proxies, and set for proxies
        // returned from addMarker.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> answer(self, method, args, marker));
    }

    Object answer(Object self, Method method, Object[] args, MarkerOptions marker) {
        Class<?> type = method.getReturnType();
        switch (method.getName()) {
            case "addMarker":
                // The options are recorded, and the returned delegate is bound to them, so
                // getPosition on that marker answers with their position.
                markers.add((MarkerOptions) args[0]);
                return proxy(type, (MarkerOptions) args[0]);
            case "getPosition":
                return marker.getPosition();
            case "getCameraPosition":
                return new CameraPosition(CENTRE, 12, 0, 0);
            case "fromScreenLocation":
                return CENTRE;
            default:
                break;
        }
        // Only a one-argument call whose argument is the proxy itself returns true, so equals
        // holds by identity alone.
        if (type == boolean.class) return args != null && args.length == 1 && self == args[0];
        if (type == int.class) return System.identityHashCode(self);
        if (type == float.class) return 0f;
        // For example, getId on a marker gives "getId" followed by its identity hash, which is
        // distinct for each live proxy.
        if (type == String.class) return method.getName() + System.identityHashCode(self);
        if (type == IObjectWrapper.class) return ObjectWrapper.wrap(method.getName());
        // Chained delegates get a new proxy that keeps the same marker, so calls through them also
        // reach answer().
        if (type.isInterface()) return proxy(type, marker);
        return null;
    }
}
