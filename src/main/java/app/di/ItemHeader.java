package app.di;

/**
 * A header row of a BaseItemList, at the level it is built with. Declared nowhere in the first commit.
 */
public final class ItemHeader {
    public final int level;

    public ItemHeader(int level) {
        this.level = level;
    }
}
