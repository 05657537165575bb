/*
 * Carries one boolean flag, fixed at construction and readable through the public final field.
 */
package app.di;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public FlagHolder(boolean enabled, int ignored) {
        this.enabled = enabled;
    }
}
