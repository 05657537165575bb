/*
 * Declares no members, so implementing it adds only a type.
 */
package app.di;

public interface Marker5 {
}
