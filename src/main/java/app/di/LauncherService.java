/*
 * Service that rejects every bind request. It also carries a fixed flag value and a default-flags
 * helper.
 */
package app.di;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class LauncherService extends Service {
    public static final int flags;

    static {
        flags = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Any attempt to bind to this service throws instead of returning a binder.
        throw new UnsupportedOperationException();
    }

    public static final class Defaults {
        public static int getDefaultFlags() {
            // Fixed value returned on every call. Nothing passed in changes it.
            return 512;
        }
    }
}
