/*
 * An empty final class with no fields, methods or state.
 */
package app.di;

public final class Placeholder21 {
}
