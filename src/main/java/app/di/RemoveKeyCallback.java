/*
 * Once a result arrives, removes its key from the shared PendingRequests map and then sets the
 * shared flag, so whoever holds the AtomicBoolean can see the request finished.
 */
package app.di;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveKeyCallback implements ResultListener {
    public final String key;
    public final AtomicBoolean done;

    public RemoveKeyCallback(String str, AtomicBoolean atomicBoolean) {
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object it) {
        LottieComposition composition = (LottieComposition) it;
        PendingRequests.requests.remove(this.key);
        this.done.set(true);
    }
}
