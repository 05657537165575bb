/*
 * Empty final class with no members, usable only as a type or a marker instance.
 */
package app.di;

public final class TilePlaceholder {
}
