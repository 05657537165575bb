/*
 * Singleton function reference that takes an IteratorSource and returns its iterator; any other
 * argument type fails the cast with ClassCastException.
 */
package app.di;

public final class IteratorReference extends FunctionReference implements Function1 {
    public static final IteratorReference INSTANCE = new IteratorReference();

    public IteratorReference() {
        super(1, IteratorSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
    }

    @Override // app.di.Function1
    public final Object invoke(Object obj) {
        return ((IteratorSource) obj).iterator();
    }
}
