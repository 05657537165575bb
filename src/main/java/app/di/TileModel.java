/*
 * Reports how many grid rows and columns a tile spans.
 */
package app.di;

public interface TileModel {
    int getRowSpan();

    int getColumnSpan();
}
