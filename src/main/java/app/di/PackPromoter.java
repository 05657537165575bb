/*
 * Promotes a pack by renaming its files from the fromVersion location to the toVersion location in
 * the store, keeping the same timestamp for both paths. The steps run in a fixed order: check that
 * the source exists, create the target directories, rename, queue PromotionRunnable on the IO
 * executor, post PackPromotedEvent, register the pack name and report to the dispatcher. Either
 * failed check throws PromotionException carrying the pack's errorCode, so none of the later steps
 * run. Both providers are looked up on each call.
 */
package app.di;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackPromoter {
    public final PackStore store;
    public final ExecutorProvider dispatcherProvider;
    public final EventBus eventBus;
    public final ExecutorProvider ioExecutorProvider;
    public final PackRegistry packRegistry;

    public final void promote(PackInfo packInfo) {
        long timestamp = packInfo.timestamp;
        File packFile = store.getPackFile(packInfo.packName, packInfo.fromVersion, timestamp);
        // A missing source stops promotion before any directory is created.
        if (!packFile.exists()) {
            throw new PromotionException(String.format("Cannot find pack files to promote for pack %s at %s", packInfo.packName, packFile.getAbsolutePath()), packInfo.errorCode);
        }

        int version = packInfo.toVersion;
        File stableLocation = store.getPackFile(packInfo.packName, version, timestamp);
        // Directories are created for the target path first; if the rename then fails, they stay
        // on disk.
        stableLocation.mkdirs();
        // renameTo signals failure by returning false rather than throwing, so the result has to
        // be checked here.
        if (!packFile.renameTo(stableLocation)) {
            throw new PromotionException(String.format("Cannot promote pack %s from %s to %s", packInfo.packName, packFile.getAbsolutePath(), stableLocation.getAbsolutePath()), packInfo.errorCode);
        }

        Executor executor = (Executor) ioExecutorProvider.get();
        // execute may return before the runnable finishes, so the event, registration and report
        // that follow may happen while it is still running.
        executor.execute(new PromotionRunnable(this, packInfo));
        eventBus.post(new PackPromotedEvent(eventBus, packInfo.packName, version, timestamp));
        packRegistry.register(packInfo.packName);
        ((PackDispatcher) dispatcherProvider.get()).reportPromotion(packInfo.packName, packInfo.errorCode);
    }

    public PackPromoter(PackStore store,
                 ExecutorProvider dispatcherProvider,
                 EventBus eventBus,
                 ExecutorProvider ioExecutorProvider,
                 PackRegistry packRegistry) {
        this.store = store;
        this.dispatcherProvider = dispatcherProvider;
        this.eventBus = eventBus;
        this.ioExecutorProvider = ioExecutorProvider;
        this.packRegistry = packRegistry;
    }
}
