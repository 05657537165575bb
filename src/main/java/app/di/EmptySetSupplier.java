/*
 * Supplies the shared immutable empty set from Collections on each get.
 */
package app.di;

import java.util.Collections;

public final class EmptySetSupplier implements Supplier {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}
