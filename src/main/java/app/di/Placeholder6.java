/*
 * Empty final class with no fields, methods or behaviour of its own.
 */
package app.di;

public final class Placeholder6 {
}
