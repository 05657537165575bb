/*
 * A class with no fields, methods or behavior of its own.
 */
package app.di;

public final class Marker8 {
}
