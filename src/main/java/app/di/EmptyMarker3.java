/*
 * An empty final class declaring no fields or methods of its own.
 */
package app.di;

public final class EmptyMarker3 {
}
