/*
 * Runnable that gets the PackageStore from the owner's component and queues a LookupTask on it for
 * the given package and class name. The store is prepared and reset first. Its current entry is
 * then read with getEntry(false) and handed on together with the shared AtomicReference and the
 * forceRefresh flag.
 */
package app.di;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask implements Runnable {
    public final ComponentHolder owner;
    public final AtomicReference reference;
    public final String packageName;
    public final String className;
    public final boolean forceRefresh;

    public DispatchTask(ComponentHolder owner, AtomicReference reference, String packageName, String className, boolean forceRefresh) {
        this.owner = owner;
        this.reference = reference;
        this.packageName = packageName;
        this.className = className;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        // owner.component must be an AppComponent, or the cast throws ClassCastException.
        PackageStore store = ((AppComponent) owner.component).getPackageStore();
        AtomicReference ref = reference;
        String pkg = packageName;
        String cls = className;
        boolean force = forceRefresh;
        // The order is prepare, reset, then read the entry, so the LookupTask receives the entry
        // as it stands after the reset.
        store.prepare();
        store.reset();
        CacheEntry entry = store.getEntry(false);
        store.execute(new LookupTask(store, ref, pkg, cls, entry, force));
    }
}
