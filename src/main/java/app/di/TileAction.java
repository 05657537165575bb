package app.di;

/**
 * The action of a tile, as its {@link TileDescriptor} gives it.
 */
public interface TileAction {
}
