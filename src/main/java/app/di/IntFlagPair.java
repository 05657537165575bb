/*
 * Immutable pair of an int priority and a boolean flag; DEFAULT is priority 0, disabled.
 */
package app.di;

public final class IntFlagPair {
    public static final IntFlagPair DEFAULT = new IntFlagPair(0, false);
    public final boolean enabled;
    public final int priority;

    public IntFlagPair(int priority, boolean enabled) {
        this.enabled = enabled;
        this.priority = priority;
    }
}
