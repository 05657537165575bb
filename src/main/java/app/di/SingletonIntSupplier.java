/*
 * A stateless shared supplier. get reads SupplierHolder.instance's supplier, casts the result to
 * NumericValue and returns its value as an int, boxed to Integer.
 */
package app.di;

import java.util.List;

public final class SingletonIntSupplier
        implements Supplier2 {
    public static final SingletonIntSupplier INSTANCE =
            new SingletonIntSupplier();

    @Override
    public final Object get() {
        List entries = ListRegistry.entries;
        return (int) ((NumericValue) SupplierHolder.instance.supplier.get())
                .getValue();
    }
}
