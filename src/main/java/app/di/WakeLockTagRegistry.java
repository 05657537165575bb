/*
 * Process-wide map from wake locks to their tags. Weak keys let a lock's entry disappear once
 * nothing else references it, without explicit removal.
 */
package app.di;

import android.os.PowerManager;

import java.util.WeakHashMap;

public final class WakeLockTagRegistry {
    public static final WakeLockTagRegistry Instance = new WakeLockTagRegistry();
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLockTags = new WeakHashMap<>();
}
