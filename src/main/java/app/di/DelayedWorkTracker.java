/*
 * Holds a work backend, a store and a map of pending work that starts empty, and registers its log
 * tag once when the class loads.
 */
package app.di;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int DEFAULT_FLAGS = 0;
    public final WorkBackend backend;
    public final HashMap pendingWork;
    public final Store store;

    public DelayedWorkTracker(WorkBackend backend, Store store) {
        this.backend  = backend;
        this.store    = store;
        this.pendingWork  = new HashMap();
    }

    static {
        LogHelper.tag("DelayedWorkTracker");
    }

}
