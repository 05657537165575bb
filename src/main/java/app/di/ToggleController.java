package app.di;

import java.util.function.Supplier;

/**
 * Holds a lazily made object that can be turned off ([lazyStore]); its Listener is told whether a preparation
 * succeeded (BooleanResultCallback turns the object off when it did not). Declared nowhere in the first commit;
 * it has the members BooleanResultCallback uses.
 */
public final class ToggleController {
    public final Supplier<Toggle> lazyStore;

    public ToggleController(Supplier<Toggle> lazyStore) {
        this.lazyStore = lazyStore;
    }

    public interface Listener {
        void onResult(boolean prepared);
    }

    public interface Toggle {
        void disable();
    }
}
