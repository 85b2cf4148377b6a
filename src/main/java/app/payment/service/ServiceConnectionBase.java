/*
 * Binds to a service, named by its intent action, inside the Samsung Pay app package and keeps the
 * received binder in serviceBinder. bindService creates the ServiceConnection and reports either
 * the binder or a ServiceResult to a ConnectionCallback. unbindService releases the connection.
 * isBound only checks that a binder was received, while isServiceConnectionAlive also asks the
 * binder whether its process is still alive.
 */
package app.payment.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * A binding to a service of the Samsung Pay app (package com.samsung.android.spay). The
 * ConnectionCallback hears the bound binder, or the result when binding fails or the service goes
 * away.
 */
public abstract class ServiceConnectionBase {
    public enum ServiceResult { BIND_FAILED, DISCONNECTED }

    /** Callers of two SDK versions override one name of each pair; both are called. */
    public abstract static class ConnectionCallback {
        public void onConnected(IBinder binder) {
        }

        public void onServiceConnected(IBinder binder) {
        }

        public void onResult(ServiceResult result) {
        }

        public void onServiceResult(ServiceResult result) {
        }
    }

    public final Context context;
    public IBinder serviceBinder;
    private ServiceConnection connection;

    public ServiceConnectionBase(Context context) {
        this.context = context;
    }

    public boolean isBound() {
        return serviceBinder != null;
    }

    public boolean isServiceConnectionAlive() {
        return serviceBinder != null && serviceBinder.isBinderAlive();
    }

    public void bindService(final ConnectionCallback callback, String action) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // serviceBinder is set before the callbacks run, so isBound already returns true
                // inside them.
                serviceBinder = service;
                callback.onConnected(service);
                callback.onServiceConnected(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the binder on disconnect makes isBound false, but connection is kept,
                // so a later unbindService still unbinds it.
                serviceBinder = null;
                callback.onResult(ServiceResult.DISCONNECTED);
                callback.onServiceResult(ServiceResult.DISCONNECTED);
            }
        };
        Intent intent = new Intent(action);
        intent.setPackage("com.samsung.android.spay");
        // A SecurityException leaves bound false, so it takes the same BIND_FAILED path as a
        // refused binding.
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.e("SPAYSDK:ServiceConnection", "bindService: " + e.getMessage());
        }
        if (!bound) {
            // Cleared so that unbindService does not try to unbind a connection that was never
            // bound.
            connection = null;
            callback.onResult(ServiceResult.BIND_FAILED);
            callback.onServiceResult(ServiceResult.BIND_FAILED);
        }
    }

    public void unbindService() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        serviceBinder = null;
    }
}
