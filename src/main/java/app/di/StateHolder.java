/*
 * Holds one ValueBuffer, created with the holder and never replaced.
 */
package app.di;

public final class StateHolder {
    public final ValueBuffer store;

    public StateHolder() {
        ValueBuffer buffer = new ValueBuffer();
        this.store = buffer;
    }
}
