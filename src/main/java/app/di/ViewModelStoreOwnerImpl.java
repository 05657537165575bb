package app.di;

public final class ViewModelStoreOwnerImpl implements ComponentProvider {
    @Override
    public final androidx.lifecycle.ED8KpkTSVd getViewModelStore() {
        return ViewModelStoreRegistry.store;
    }
}
