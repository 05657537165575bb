/*
 * Declares an empty final class with no fields or behavior.
 */
package app.di;

public final class EmptyPlaceholder {}
