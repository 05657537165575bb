/*
 * Mutable holder of a value, timestamp and state, plus a fixed Settings.
 */
package app.di;

public final class StateHolder2 {
    public Object value;
    public long timestamp;
    public int state;
    public final Settings settings;

    public StateHolder2(Settings settings) {
        this.settings = settings;
    }
}
