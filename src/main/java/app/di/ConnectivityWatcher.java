/*
 * Watches network connectivity with a ConnectivityManager network callback. register and
 * unregister attach and detach the single callback made in the constructor, and getState reads the
 * current state from the manager through Platform.getState. Both methods catch SecurityException
 * and IllegalArgumentException, so these failures never reach the caller.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityWatcher extends BaseConnectivityWatcher {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityCallback networkCallback;

    public ConnectivityWatcher(Context context, MainThreadExecutor executor) {
        super(context, executor);
        // appContext comes from the base class, and "connectivity" is the system service name for
        // ConnectivityManager.
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        // One callback instance is kept for the watcher's whole life, so unregister removes the
        // same object that register added.
        this.networkCallback = new ConnectivityCallback(this);
    }

    @Override
    public final void unregister() {
        try {
            LogHelper logger = LogHelper.getInstance();
            int i = Platform.sdkVersion;
            logger.getClass();
            NetworkCallbackUtil.unregister(this.connectivityManager, this.networkCallback);
        } catch (SecurityException e) {
            LogHelper logger = LogHelper.getInstance();
            int sdkVersion = Platform.sdkVersion;
            logger.getClass();
        } catch (IllegalArgumentException e) {
            LogHelper logger = LogHelper.getInstance();
            int sdkVersion = Platform.sdkVersion;
            logger.getClass();
        }
    }

    @Override
    public final Object getState() {
        return Platform.getState(this.connectivityManager);
    }

    @Override
    public final void register() {
        try {
            LogHelper logger = LogHelper.getInstance();
            int i = Platform.sdkVersion;
            logger.getClass();
            NetworkCallbacks.register(this.connectivityManager, this.networkCallback);
        } catch (SecurityException e) {
            LogHelper logger = LogHelper.getInstance();
            int sdkVersion = Platform.sdkVersion;
            logger.getClass();
        } catch (IllegalArgumentException e) {
            LogHelper logger = LogHelper.getInstance();
            int sdkVersion = Platform.sdkVersion;
            logger.getClass();
        }
    }
}
