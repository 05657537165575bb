/*
 * Declares an empty final class with no members, state or behavior.
 */
package app.di;

public final class EmptyHolder12 {}
