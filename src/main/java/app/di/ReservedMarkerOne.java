/*
 * Declares an empty final class that holds no fields or methods.
 */
package app.di;

public final class ReservedMarkerOne {}
