/*
 * Wraps a CacheStore3, handing its context to BaseStore and keeping the store.
 */
package app.di;

public class ManagerBinding extends BaseStore {
    public final CacheStore3 manager;

    public ManagerBinding(CacheStore3 manager) {
        super(manager.context);
        this.manager = manager;
    }
}
