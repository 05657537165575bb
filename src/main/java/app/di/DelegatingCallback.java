/*
 * Implements CallbackHost.Callback with no methods of its own; its only state is the final public
 * delegate field.
 */
package app.di;

/**
 * Callback that holds the delegate it was created with.
 */
public final class DelegatingCallback implements CallbackHost.Callback {
    public final Delegate delegate;
    public DelegatingCallback(Delegate delegate) {
        this.delegate = delegate;
    }
}
