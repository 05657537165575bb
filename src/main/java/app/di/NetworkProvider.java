package app.di;

public final class NetworkProvider {
    public final ItemInfo.Payload payload;
    public final DatabaseSaveManager saveManager;

    public NetworkProvider(ItemInfo.Payload payload, DatabaseSaveManager saveManager) {
        this.payload = payload;
        this.saveManager = saveManager;
    }
}
