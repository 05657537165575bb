package app.di;

// Builds an ItemEntry from the dependencies resolved in the given scope.
public final class SingleBindingDefinition extends LambdaBase implements Function2 {
    public static final SingleBindingDefinition INSTANCE = new SingleBindingDefinition();

    public SingleBindingDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object B, Object P) {
        Scope2 ctx = (Scope2) B;
        ParametersHolder ph = (ParametersHolder) P;
        return new ItemEntry(
                (AppListBase.Dependencies) ctx.get(null,
                        TypeTokens.of(AppListBase.Dependencies.class), null));
    }
}
