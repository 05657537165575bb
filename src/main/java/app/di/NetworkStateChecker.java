/*
 * Reports whether the device has a connected active network, using ConnectivityManager from the
 * app context that the base store holder keeps once ensureInitialized has run.
 */
package app.di;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateChecker extends BaseStoreHolder {

    public NetworkStateChecker(CacheStore3 cacheStore3) {
        super(cacheStore3);
    }

    @Override
    public final void onRelease() {
    }

    public final boolean isOnline() {
        ensureInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((AppComponent) context).appContext.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException, such as when network-state permission is missing, is swallowed
            // and treated as offline. A null manager or null network info also gives false.
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
