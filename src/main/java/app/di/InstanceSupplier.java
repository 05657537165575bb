/*
 * Each get() calls start() on Dependencies.instance and returns that result.
 */
package app.di;

public final class InstanceSupplier implements Supplier2 {
    public static final InstanceSupplier INSTANCE = new InstanceSupplier();

    @Override
    public final Object get() {
        return Dependencies.instance.get().start();
    }
}
