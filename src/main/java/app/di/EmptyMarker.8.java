/*
 * Has no members, so instances differ only by identity.
 */
package app.di;

public final class EmptyMarker {
}
