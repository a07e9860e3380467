/*
 * Asks the platform connectivity service for the active network on every call, keeping no state
 * between calls.
 */
package com.zenvitec.buzzad.benefit.presentation.os;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network connection.
 */
public class NetworkStatus {
    private final Context context;

    public NetworkStatus(Context context) {
        this.context = context;
    }

    /**
     * The name of the connected network's type (e.g. "WIFI", "MOBILE"), or null when offline.
     */
    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }

    /**
     * Whether any network is connected.
     */
    public boolean isConnected() {
        // Offline exactly when getNetworkType gives null.
        return getNetworkType() != null;
    }

    /**
     * Whether the connected network is Wi-Fi.
     */
    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Compares the numeric type constant rather than the name, so a connected mobile network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
