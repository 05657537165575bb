/*
 * Declares an empty final class with no members and no subclasses.
 */
package app.di;

public final class EmptyStub {}
