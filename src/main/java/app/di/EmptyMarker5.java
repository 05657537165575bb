/*
 * Declares an interface with no members, used only as a type.
 */
package app.di;

public interface EmptyMarker5 {}
