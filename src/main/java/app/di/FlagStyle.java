/*
 * Fixed on/off flag: applyTo ignores the resolver and, like isEnabled, returns the value given at
 * construction.
 */
package app.di;

public final class FlagStyle extends BillingClientBase {

    public final boolean enabled;

    public FlagStyle(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean applyTo(SizeResolver resolver) {
        return enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }
}
