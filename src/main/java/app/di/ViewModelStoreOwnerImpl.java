/*
 * Every instance returns the one static ViewModelStore held by ViewModelStoreRegistry, so all
 * owners share the same view models.
 */
package app.di;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerImpl implements ViewModelStoreOwner {
    @Override
    public final ViewModelStore getViewModelStore() {
        return ViewModelStoreRegistry.store;
    }
}
