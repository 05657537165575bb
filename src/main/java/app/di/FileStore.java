package app.di;

import app.ItemInfo;

/**
 * The file store of the items, over the item payload that DefinitionOneArg resolves.
 */
public final class FileStore {
    public final ItemInfo.Payload itemInfoPayload;

    public FileStore(ItemInfo.Payload itemInfoPayload) {
        this.itemInfoPayload = itemInfoPayload;
    }
}
