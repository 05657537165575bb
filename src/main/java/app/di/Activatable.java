/*
 * Declares one query for whether an implementing object is currently active.
 */
package app.di;

public interface Activatable {
    boolean isActive();
}
