package app.di;

/** TileSheetAdapter's base: the tile sheets' sorted list adapter (TileItems) of its rows. */
public abstract class BaseTileAdapter<T extends TileItems.Item> extends TileItems<T> {
    public BaseTileAdapter(Class<T> itemClass) {
        super(itemClass);
    }
}
