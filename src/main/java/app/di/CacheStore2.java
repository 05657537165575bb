/*
 * Store contract: takes an AppListener, and load is a Kotlin suspend function.
 */
package app.di;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CacheStore2 {
    void setExpiryTime(AppListener listener);

    Object load(Continuation<? super Unit> continuation);
}
