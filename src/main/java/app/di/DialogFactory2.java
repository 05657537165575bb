package app.di;

public final class DialogFactory2 extends LambdaBase
        implements Function2<Scope2, ParametersHolder, WidgetHost2> {
    public static final DialogFactory2 INSTANCE = new DialogFactory2();

    public DialogFactory2() {
        super(2);
    }

    @Override
    public final WidgetHost2 invoke(Scope2 scope, ParametersHolder params) {
        return new WidgetHost2((AppStorage.Payload) scope.get(null, TypeTokens.get(AppStorage.Payload.class), null));
    }
}
