/*
 * Declares no methods, so implementing it adds only a type to test against.
 */
package app.di;

public interface AppMarker {
}
