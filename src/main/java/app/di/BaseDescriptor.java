package app.di;

/**
 * The supertype of descriptors; {@link TileDescriptor} describes a tile by its model, type and action.
 */
public interface BaseDescriptor {
}
