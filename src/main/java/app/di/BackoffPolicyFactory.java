/*
 * Builds debounced emitters that share one coroutine scope and clock. A bit mask picks which
 * settings take fixed defaults and which stay zero or use the caller's value.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class BackoffPolicyFactory {
    public static final Companion Companion = new Companion();
    public final CoroutineScope cache;
    public final ClockSource clock;

    public BackoffPolicyFactory(CoroutineScope cache, ClockSource clock) {
        this.cache = cache;
        this.clock = clock;
    }

    public static DebouncedSetEmitter create(BackoffPolicyFactory factory, long param,
            Function1 callback, int flags) {
        // Each bit sets one value on its own. For example, flags 5 gives 8 retries, a max delay of
        // 0, a delay of 500 and a timeout of 0.
        int retries = (flags & 1) != 0 ? 8 : 0;
        long maxDelay = (flags & 2) != 0 ? 300000L : 0L;
        // The caller's param is used only when bit 4 is clear. Otherwise 500 replaces it.
        long delay = (flags & 4) != 0 ? 500L : param;
        long timeout = (flags & 8) != 0 ? 30000L : 0L;
        return new DebouncedSetEmitter<>(retries, maxDelay, delay, timeout, callback, factory.cache, factory.clock);
    }

    public static final class Companion {}
}
