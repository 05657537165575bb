/*
 * Makes one remote call to the bound PackService, passing the syncer's package name and the pack
 * map converted by PackSyncer.buildPacks. The reply comes back through a SyncPacksCallback.
 */
package app.di;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends SafeRunnable {
    public final ErrorHandler callback;
    public final Map packMap;
    public final PackSyncer manager;

    /**
     * There are two handlers. errorHandler goes to SafeRunnable, while callback receives this
     * call's results and failures.
     */
    public SyncPacksTask(PackSyncer packSyncer, ErrorHandler errorHandler, HashMap hashMap, ErrorHandler callback) {
        super(errorHandler);
        this.manager = packSyncer;
        this.packMap = hashMap;
        this.callback = callback;
    }

    @Override // app.di.SafeRunnable
    public final void execute() {
        PackSyncer packSyncer = this.manager;
        ErrorHandler errorHandler = this.callback;
        try {
            ((PackService) packSyncer.service.binder).syncPacks(packSyncer.packageName, PackSyncer.buildPacks(this.packMap), new SyncPacksCallback(packSyncer, errorHandler));
        } catch (RemoteException e) {
            // A RemoteException is logged and passed to callback wrapped in a RuntimeException;
            // the handler given to super is not used here.
            PackSyncer.LOG.logError(e, "syncPacks");
            errorHandler.fail(new RuntimeException(e));
        }
    }
}
