package app.di;

import app.ItemInfo;

/**
 * The item payload that the model's widget rows (WidgetItem) are built with; FolderFactory registers it.
 */
public final class FolderManager {
    public final ItemInfo.Payload payload;

    public FolderManager(ItemInfo.Payload payload) {
        this.payload = payload;
    }
}
