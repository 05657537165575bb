/*
 * Holds two lazily started futures of cached settings, an executor and a lock-guarded set of
 * listeners, plus patterns that read flag strings as true or false. awaitFuture returns a finished
 * cached task's result without blocking. Otherwise it starts the future and waits, returning null
 * if that wait is interrupted, fails or times out.
 */
package app.di;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class SettingsFlagStore {
    public static final Pattern falsyPattern;
    public static final Pattern truthyPattern;
    public final LazyFuture cachedFuture;
    public final LazyFuture pendingFuture;
    public final HashSet listeners = new HashSet();
    public final Executor executor;

    static {
        Charset.forName("UTF-8");
        truthyPattern = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
        // Both patterns ignore case and must match the whole string, and the falsy one also
        // accepts an empty value.
        falsyPattern = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    }

    public SettingsFlagStore(ExecutorService executorService, LazyFuture cachedFuture, LazyFuture pendingFuture) {
        this.executor = executorService;
        this.cachedFuture = cachedFuture;
        this.pendingFuture = pendingFuture;
    }

    public static CachedSettings awaitFuture(LazyFuture lazyFuture) {
        // Use the already finished task if there is one, else wait for a fresh load
        synchronized (lazyFuture) {
            LocatableTask locatableTask = lazyFuture.cache;
            if (locatableTask != null && locatableTask.isDone()) {
                return (CachedSettings) lazyFuture.cache.getResult();
            }
        }
        try {
            return (CachedSettings) LazyFuture.await(lazyFuture.start(), TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException unused) {
            return null;
        }
    }

    public final void addListener(SettingsListener listener) {
        // HashSet is not thread-safe, so adds lock the set; adding the same listener twice leaves
        // one entry.
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }
}
