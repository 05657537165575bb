/*
 * Declares an empty final class, without any fields or methods.
 */
package app.di;

public final class ReservedMarkerThree {}
