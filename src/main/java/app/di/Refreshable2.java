/*
 * Contract for objects that can be told to refresh their state.
 */
package app.di;

public interface Refreshable2 {
    void refresh();
}
