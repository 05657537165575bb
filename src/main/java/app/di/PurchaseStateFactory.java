package app.di;

// Resolves the payload from the scope and builds a LifetimeStateHolder.
public final class PurchaseStateFactory
        extends FunctionBase
        implements TwoArgFunction {
    public static final PurchaseStateFactory INSTANCE = new PurchaseStateFactory();

    public PurchaseStateFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new LifetimeStateHolder((PurchaseState.Payload) scope.get(null, TypeRefs.forClass(PurchaseState.Payload.class), null));
    }
}
