/*
 * Declares an empty interface with no members.
 */
package app.di;

public interface Marker {
}
