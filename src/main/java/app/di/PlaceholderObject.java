/*
 * Empty final class that has no fields or methods of its own.
 */
package app.di;

public final class PlaceholderObject {
}
