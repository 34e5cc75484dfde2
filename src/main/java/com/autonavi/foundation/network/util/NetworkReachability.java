/*
 * Reports the active network type and lets callers hear of changes. Each added listener gets its
 * own CONNECTIVITY_ACTION receiver on the application context. The receiver is kept in a map so
 * that removal can find and unregister it. The network type is read fresh from ConnectivityManager
 * on every call.
 */
package com.autonavi.foundation.network.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.autonavi.amap.app.AMapAppGlobal;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's network, from Android's ConnectivityManager.
 */
public class NetworkReachability {

    public enum NetworkType {
        NONE,
        WIFI,
        MOBILE,
        OTHER
    }

    public interface NetworkStateChangeListener {
        void networkStateChanged(NetworkType networkType);
    }

    /**
     * Keyed through the listener's equals and hashCode, so removal needs the same listener that
     * was added.
     */
    private static final Map<NetworkStateChangeListener, BroadcastReceiver> sReceivers = new HashMap<>();

    /**
     * The listener hears of each change of the network from now on.
     */
    public static void addNetworkChangeListener(Context context, final NetworkStateChangeListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registering for this sticky broadcast delivers the last one at once. Skipping it
                // means the listener hears only later changes.
                if (!isInitialStickyBroadcast()) {
                    // The type is read again from ConnectivityManager rather than from the
                    // intent's extras.
                    listener.networkStateChanged(getNetworkType(context));
                }
            }
        };
        sReceivers.put(listener, receiver);
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void removeNetworkChangeListener(NetworkStateChangeListener listener) {
        BroadcastReceiver receiver = sReceivers.remove(listener);
        if (receiver != null) {
            // A listener never added, or already removed, finds no receiver, and nothing happens.
            AMapAppGlobal.getApplication().unregisterReceiver(receiver);
        }
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != NetworkType.NONE;
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and an active one that is not yet connected both count as NONE.
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        // Connected types other than Wi-Fi and mobile, such as Ethernet, give OTHER.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.OTHER;
    }
}
