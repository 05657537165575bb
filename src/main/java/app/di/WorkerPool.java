package app.di;

import app.ItemInfo;

/**
 * The item payload and the icon loader that the Sesame action items are built with
 * (NougatShortcutController reads descriptor and iconLoader); NotificationServicesFactory builds it.
 */
public final class WorkerPool {
    public final ItemInfo.Payload descriptor;
    public final DatabaseSaveManager iconLoader;

    public WorkerPool(ItemInfo.Payload descriptor, DatabaseSaveManager iconLoader) {
        this.descriptor = descriptor;
        this.iconLoader = iconLoader;
    }
}
