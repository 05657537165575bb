package app.di;

/** What orders a sheet's tiles (TileLayoutKey's kind): the item options' ActionType, in its declared order. */
public interface SortKey {
    int compareTo(SortKey other);
}
