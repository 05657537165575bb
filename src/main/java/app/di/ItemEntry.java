package app.di;

/**
 * One enabled prompt card channel on the channel bus, with the callbacks of its provider.
 */
public final class ItemEntry {
    public final ChannelType type;
    public final LauncherModelCallbacks callbacks;

    public ItemEntry(ChannelType type, LauncherModelCallbacks callbacks) {
        this.type = type;
        this.callbacks = callbacks;
    }
}
