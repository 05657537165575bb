/*
 * A list entry that always reports itself as enabled; self returns this same instance, typed as
 * this class.
 */
package app.di;

public final class AlwaysEnabledEntry extends LinkedListHead implements ListState {

    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public AlwaysEnabledEntry self() {
        return this;
    }
}
