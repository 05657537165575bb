/*
 * Creates wake locks whose tags carry a "WorkManager: " prefix and records each lock with its tag
 * in a shared registry.
 */
package app.di;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockFactory {
    public static final int INJECTING_NOW = 0;

    static {
        LogHelper.register("WakeLocks");
    }

    public static final PowerManager.WakeLock newWakeLock(Context receiver, String str) {
        Object systemService = receiver.getApplicationContext().getSystemService("power");
        String value = "WorkManager: ".concat(str);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK; a name of "sync" becomes the tag
        // "WorkManager: sync".
        PowerManager.WakeLock newWakeLock = ((PowerManager) systemService).newWakeLock(1, value);
        // The registry map is only written while holding WakeLockRegistry.LOCK.
        synchronized (WakeLockRegistry.LOCK) {
            WakeLockRegistry.tags.put(newWakeLock, value);
        }
        return newWakeLock;
    }
}
