/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.di;

public final class EmptyMarker {
}
