/*
 * An empty final class with no members or behavior of its own.
 */
package app.di;

public final class UnusedMarker {}
