/*
 * An interface that declares no members.
 */
package app.di;

public interface Provider3 {
}
