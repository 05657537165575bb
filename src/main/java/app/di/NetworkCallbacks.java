/*
 * Registers a callback for the system's default network through ConnectivityManager.
 */
package app.di;

import android.net.ConnectivityManager;

public final class NetworkCallbacks {
    public static final void register(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        manager.registerDefaultNetworkCallback(callback);
    }
}
