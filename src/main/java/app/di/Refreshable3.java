/*
 * Contract for objects that report staleness through isStale and reload through refresh.
 */
package app.di;

public interface Refreshable3 {
    boolean isStale();

    void refresh();
}
