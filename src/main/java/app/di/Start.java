package app.di;

/** An entry of the item options tiles: the item it stands for (TileAccessor reads its title). */
public class Start<T> {
    public final T item;

    public Start(T item) {
        this.item = item;
    }
}
