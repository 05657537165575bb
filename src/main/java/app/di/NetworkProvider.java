/*
 * Immutable pair of an ItemInfo.Payload and a DatabaseSaveManager, both set in the constructor and
 * exposed as final fields.
 */
package app.di;

import app.ItemInfo;

public final class NetworkProvider {
    public final ItemInfo.Payload payload;
    public final DatabaseSaveManager saveManager;

    public NetworkProvider(ItemInfo.Payload payload, DatabaseSaveManager saveManager) {
        this.payload = payload;
        this.saveManager = saveManager;
    }
}
