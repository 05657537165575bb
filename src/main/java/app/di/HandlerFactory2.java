package app.di;

// Resolves the clock provider from the scope and builds a ClockSource.
public final class HandlerFactory2
        extends FunctionBase
        implements TwoArgFunction {
    public static final HandlerFactory2 INSTANCE = new HandlerFactory2();

    public HandlerFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Scope2 scope = (Scope2) scopeArgument;
        FactoryParameters parameters = (FactoryParameters) parametersArgument;
        return new ClockSource((ClockProvider2) scope.get(null, TypeRefs.forClass(ClockProvider2.class), null));
    }
}
