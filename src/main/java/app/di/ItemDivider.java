package app.di;

/**
 * A divider row of a BaseItemList, between two headers (DefaultItemList). Declared nowhere in the first commit;
 * it holds nothing.
 */
public final class ItemDivider {
}
