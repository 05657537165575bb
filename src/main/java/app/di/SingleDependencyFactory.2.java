package app.di;

public final class SingleDependencyFactory extends Lambda implements Function2<Scope, ParametersHolder, FabTintBinder> {
    public static final SingleDependencyFactory INSTANCE = new SingleDependencyFactory();

    public SingleDependencyFactory() {
        super(2);
    }

    @Override
    public final FabTintBinder invoke(Scope scope, ParametersHolder params) {
        return new FabTintBinder((PageLoader) scope.get(
            null,
            Reflection.factory(PageLoader.class),
            null
        ));
    }
}
