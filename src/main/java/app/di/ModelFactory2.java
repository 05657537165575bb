package app.di;

public final class ModelFactory2 extends LambdaBase
        implements Function2<Scope2, ParametersHolder, ModelBuilder> {
    public static final ModelFactory2 INSTANCE = new ModelFactory2();

    public ModelFactory2() {
        super(2);
    }

    @Override
    public final ModelBuilder invoke(Scope2 scope, ParametersHolder params) {
        return new ModelBuilder((ModelSource) scope.get(null, TypeTokens.get(ModelSource.class), null));
    }
}
