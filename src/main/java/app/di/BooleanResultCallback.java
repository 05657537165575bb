/*
 * Disables the delegate's lazily stored object when a result reports false; a true result changes
 * nothing.
 */
package app.di;

public final class BooleanResultCallback implements ToggleController.Listener {
    public final ToggleController delegate;

    public BooleanResultCallback(ToggleController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(boolean prepared) {
        if (!prepared) {
            this.delegate.lazyStore.get().disable();
        }
    }
}
