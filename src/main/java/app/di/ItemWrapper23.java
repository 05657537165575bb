package app.di;

/**
 * The wrapper that ListCollector puts around each item it is handed before it adds it to its list.
 * Declared nowhere in the first commit; no file reads it back, so it only keeps the wrapped item.
 */
public final class ItemWrapper23 {
    public final Object item;

    public ItemWrapper23(Object item) {
        this.item = item;
    }
}
