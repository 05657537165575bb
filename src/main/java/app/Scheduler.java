package app;

import kotlin.jvm.functions.Function1;

/**
 * Dispatcher2's prompt scheduling: hands each set bit of a prompt mask, lowest first, to the
 * callback (which posts that bit's prompt channel).
 */
public final class Scheduler {
    private Scheduler() {
    }

    public static void schedule(long mask, Function1<Object, ?> callback) {
        for (int i = 0; i < 64; i++) {
            long flag = 1L << i;
            if ((flag & mask) == flag) {
                callback.invoke(flag);
            }
        }
    }
}
