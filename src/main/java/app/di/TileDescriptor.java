/*
 * Describes a tile by its model, integer type and action.
 */
package app.di;

public interface TileDescriptor extends BaseDescriptor {
  TileModel getModel();

  int getType();

  TileAction getAction();
}
