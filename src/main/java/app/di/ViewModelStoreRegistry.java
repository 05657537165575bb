package app.di;

import androidx.lifecycle.ViewModelStore;

/**
 * Holds the one {@link ViewModelStore} that {@link ViewModelStoreOwnerImpl} hands out: every owner
 * of that kind shares it for the life of the process.
 */
public final class ViewModelStoreRegistry {
    public static final ViewModelStore store = new ViewModelStore();

    private ViewModelStoreRegistry() {
    }
}
