/*
 * Serves as both a value supplier and an error callback, with two shared instances and a "CLOSED"
 * state marker. getValue loads from the provider singleton, and onError logs asset pack sync
 * failures as warnings.
 */
package app.di;

import java.util.List;

public final class SyncStateObject implements ValueSupplier, ErrorCallback {
    public static final SyncStateObject instanceA = new SyncStateObject();
    public static final StateMarker closedState = new StateMarker("CLOSED");
    public static final SyncStateObject instanceB = new SyncStateObject();

    @Override
    public Object getValue() {
        List installedManifests = SkuHolder.skus;
        return ProviderSingleton.INSTANCE.get().load();
    }

    @Override
    public void onError(Exception exception) {
        LogSink logSink = SyncLog.logger;
        Object[] objArr = {exception};
        // The %s inserts the exception's toString, i.e. its class name and message.
        String format = String.format("Could not sync active asset packs. %s", objArr);
        Object[] objArr2 = {};
        SyncLog.logger.warn(format, objArr2);
    }
}
