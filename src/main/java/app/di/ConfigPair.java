package app.di;

import app.ItemInfo;

/**
 * The item payload paired with the context helper, as DefinitionTwoArgs registers them as one service.
 */
public final class ConfigPair {
    public final ItemInfo.Payload itemInfoPayload;
    public final ContextHelperImpl contextHelperImpl;

    public ConfigPair(ItemInfo.Payload itemInfoPayload, ContextHelperImpl contextHelperImpl) {
        this.itemInfoPayload = itemInfoPayload;
        this.contextHelperImpl = contextHelperImpl;
    }
}
