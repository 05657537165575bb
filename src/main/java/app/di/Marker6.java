/*
 * Declares no members, so implementing it adds nothing to a class's contract.
 */
package app.di;

public interface Marker6 {
}
